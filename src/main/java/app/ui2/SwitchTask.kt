/*
 * Packs two untyped values and an integer kind into a no-argument function whose invoke dispatches
 * on kind, casting first and second to whatever that branch expects. Kinds 1, 2, 4, 6, 14, 16, 26
 * and any kind above 28 or below 0 return a computed value directly from invoke. Kinds 0 and 5
 * return a Boolean from runBoolean. The other kinds from 3 to 28 run through runVoid, after which
 * invoke returns Unit. Since each branch casts without checking, a kind paired with the wrong
 * first or second fails with ClassCastException only when invoked, not when constructed.
 */
package app.ui2

import android.content.Context
import com.stripe.android.financialconnections.features.institutionpicker.InstitutionPickerViewModel
import com.stripe.android.networking.PaymentAnalyticsEvent
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope

class SwitchTask(val first: Any?, val kind: Int, val second: Any?) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * Only kind 0 has its own branch; every other kind, which from invoke can only be 5, takes the
     * watcher branch.
     */
    fun runBoolean(): Boolean {
        when(kind) {
            0 -> {
                val handle = first as x0.n_2
                // b is called on the handle before the state is read, so that call happens even
                // though the result comes only from StateUtils.isTrue.
                handle.b()
                return StateUtils.isTrue(second as j0.h1_2<*>)
            }
            else -> {
                val closedWatcher = first as g0.k1_2
                // The function reached through a.b is called with Closed, and its Boolean result
                // alone decides whether J runs with the scope from second and a new c1_2 built
                // from the watcher.
                if ((closedWatcher.a.b.invoke(g0.l1_2.Closed) as Boolean)) {
                    com.bumptech.glide.e_2.J(
                        second as CoroutineScope,null,null,(g0.c1_2(closedWatcher,null)),3
                    )
                }
                // Returns true whether or not J was called.
                return true
            }
        }
    }

    /**
     * Handles the kinds that yield no value; from invoke, only kind 28 reaches the final else
     * branch, which forwards an ll.o_2 to a one-argument function.
     */
    fun runVoid() {
        when(kind) {
            3 -> {
                val selectionState = first as a2.i0_2
                val selectionStateState = second as j0.h1_2<a2.i0_2>
                // The state is written only when the new selection differs: if c0_2.a reports the
                // b fields as matching and the c fields are equal, the branch returns without
                // assigning.
                if (u1.c0_2.a(selectionState.b, (selectionStateState.value).b)) {
                    val selectionStateCompositionRange = (selectionStateState.value).c
                    if (selectionState.c == selectionStateCompositionRange) return
                }
                selectionStateState.value = selectionState
            }
            7 -> {
                a2.h_2.v(first)
                val screenState = second as g0.t1_2
                // All work on the list and the pending future is skipped when screenState.a is
                // null, leaving only the first call to v.
                if(null != screenState.a) {
                    val list = screenState.b
                    a2.h_2.v(first)
                    ao.s_2.M0(list, g0.c4_2(1))
                    val pendingFuture = screenState.c
                    // The future is optional, and p is called with the future and null only when
                    // its b is non-null.
                    if(null != pendingFuture) {
                        pendingFuture as j0.w1_2
                        pendingFuture.b?.p(pendingFuture,null)
                    }
                }
            }
            8 -> {
                val composeImpl = first as j0.z_2
                second as j0.g1_2
                j0.z_2.b(composeImpl,null,null)
            }
            9 -> {
                val items = first as k0.c_2
                val target = second as j0.j0_2
                // Runs from index 0 up to but not including items.a, so a count of zero makes no
                // calls.
                for(i in 0 until items.a) {
                    (target as j0.f0_2).v(items.get(i))
                }
            }
            10 -> {
                val scope = (first as s0.a0_2)
                lg.d_2.i(second as Function0<*>,scope.e)
            }
            11 -> {
                val t = first as kotlin.jvm.internal.y_2<Any?>
                // The result of u() is stored in the holder's a field, which is the only way this
                // kind hands a value back, since invoke returns Unit here.
                t.a = (second as x0.t_2).u()
            }
            12 -> {
                val f = first as w0.d_2
                val dh = second as o1.f_2
                val cache = f.a
                // Resetting b to null before running the block matters: without it, a result left
                // from an earlier run would pass the check below even if this run never set one.
                cache.a = dh
                cache.b = null
                f.b.invoke(cache)
                if (null != cache.b) return else {
                    throw IllegalStateException("DrawResult not defined, did you forget to call onDraw?")
                }
            }
            13 -> (first as o1.h1_2).z0(second as z0.p_2)
            15 -> {
                val navigator = first as c4.h_2
                val backStackEntry = second as b4.k_2

                (navigator.b()).f(backStackEntry, false)
            }
            // Kinds 17, 18, 19, 21 and the runVoid default all forward second to a function held
            // in first, each casting second to its own type; kind 19 also passes true.
            17 -> (first as Function1<Any,Any?>).invoke(second as mj.r3_2)
            18 -> (first as Function1<Any,Any?>).invoke(second as Throwable)
            19 -> (first as Function2<Any,Any,Any?>).invoke(second as mj.m1_2, true)
            20 -> {
                sf.j_2.h(first as x0.g_2)
                val viewModel = second as InstitutionPickerViewModel
                viewModel.f(x9.b_2.m)
            }
            21 -> (first as Function1<Any,Any?>).invoke(second as mj.m1_2)
            22 -> {
                val params = first as mk.r_2
                val createParams = params.a
                // Uses the create params' a when present; otherwise, if source params exist, their
                // type is kept only when it is one of the listed names, so "card" stays "card"
                // while "xyz" or a null type gives "unknown". With neither available, value is
                // null.
                val value = createParams?.a ?: params.c?.let { sourceParams ->
                    var purpose = "unknown"

                    sourceParams.a?.let {
                        purpose = when (it) {
                            "bancontact", "alipay", "sofort",
                            "three_d_secure", "wechat", "eps",
                            "p24", "card", "giropay", "ideal",
                            "multibanco", "sepa_debit" -> it
                            else -> "unknown"
                        }
                    }

                    purpose
                }
                (second as pk.f0_2).s(pk.g_2.c(second.f, PaymentAnalyticsEvent.PaymentIntentConfirm,null,value,null,26))
            }
            23 -> {
                val factory = first as pk.f0_2
                val factoryValue = (factory.f)
                val paymentMethodData = (second as mk.s_2).c
                // Same pattern as kind 22, with the payment method data's a in the value position,
                // or null when c is null.
                factory.s(pk.g_2.c(factoryValue, PaymentAnalyticsEvent.SetupIntentConfirm,null,(paymentMethodData?.a),null,26))
            }
            24 -> {
                val tracker = first as pk.f0_2
                val tracker2 = (tracker.f)
                val paymentData = second as mk.z3_2
                // Unlike kinds 22 and 23, this branch passes the result of b() in the third
                // position and 24 rather than 26 as the last argument.
                tracker.s(pk.g_2.c(tracker2,PaymentAnalyticsEvent.PaymentMethodCreate,(paymentData.b()),paymentData.a,null,24))
            }
            25 -> {
                val event = first as PaymentAnalyticsEvent?
                if(null != event) {
                    val tracker = second as pk.f0_2
                    tracker.s(pk.g_2.c(tracker.f,event,null,null,null,30))
                }
            }
            27 -> {
                val viewModel = first as cl.g0_2
                val prediction = second as km.e_2
                com.bumptech.glide.e_2.J(zq.c0_2.P(viewModel),null,null,(cl.e0_2(viewModel, prediction,null)),3)
            }
            else -> (first as Function1<Any,Any?>).invoke(second as ll.o_2)
        }
    }

    override fun invoke(): Any? {
        when(kind) {
            0 -> return runBoolean()
            // When a() on first is true, the result is second's i() plus 1.0f, so 4.0 gives 5.0;
            // otherwise first's b() is returned unchanged.
            1 -> return if ((first as a0.e0_2).a()) ((second as a0.t_2).i()+1.0f) else (first as a0.e0_2).b()
            2 -> {
                // A non-null first is returned as is; only when it is null is a value derived from
                // second's j(), and a null j() leaves the result null.
                var f: Any? = first as y0.d_2?
                if(null == f) {
                    f = (second as b0.h_2).j()
                        ?.let { qo.j0_2.l(y0.c_2.b, rr.a_2.M0(it.O())) }
                }
                return f
            }
            3 -> runVoid()
            4 -> {
                val textFieldManager = first as f0.z_2
                // size packs two 32-bit halves, and only the upper half, size shr 32, is used
                // below as the allowed horizontal distance.
                val size: Long = (second as j0.h1_2<g2.i_2>).value.a
                // Every lookup that finds nothing returns the value y0.c_2.d, so a missing layout,
                // text, coordinates or pointer produces that value instead of an exception.
                val offset: Long = run {
                    if (textFieldManager.j().a.a.length == 0) return@run y0.c_2.d
                    val handle = textFieldManager.n.value as e0.m0_2?
                    val branch = if (handle == null) -1 else f0.c0_2.`$SwitchMap$e0$m0_2`[handle.ordinal]
                    if (branch == -1) return@run y0.c_2.d
                    val selectionOffset = when (branch) {
                        1, 2 -> (textFieldManager.j().b shr 32).toInt()
                        3 -> u1.c0_2.c(textFieldManager.j().b)
                        else -> throw androidx.fragment.app.w_2(13)
                    }
                    var transformedOffset = textFieldManager.b.h(selectionOffset)
                    val layoutResult = textFieldManager.d?.c()?.a ?: return@run y0.c_2.d
                    val text = textFieldManager.d?.a?.a ?: return@run y0.c_2.d
                    // The mapped offset is clamped into the range Q0 gives for the text, so an
                    // offset past either end is pulled back inside it.
                    transformedOffset = transformedOffset.coerceIn(xq.o_2.Q0(text))
                    val box = layoutResult.b(transformedOffset).a()
                    val mergeableTextFieldState = textFieldManager.d ?: return@run y0.c_2.d
                    val coordinates = mergeableTextFieldState.g ?: return@run y0.c_2.d
                    val textCoordinates = mergeableTextFieldState.c()?.b ?: return@run y0.c_2.d
                    val pointer = textFieldManager.o.value as y0.c_2? ?: return@run y0.c_2.d
                    val x = y0.c_2.d(textCoordinates.i(coordinates, pointer.a))
                    val line = layoutResult.f(transformedOffset)
                    val lineStart = layoutResult.j(line)
                    val lineEnd = layoutResult.e(line, true)
                    // True when the upper half of the selection b exceeds c0_2.c of it; for
                    // example, 8 against 3 gives true.
                    val reversed = (textFieldManager.j().b shr 32).toInt() > u1.c0_2.c(textFieldManager.j().b)
                    val startX = com.bumptech.glide.f_2.P(layoutResult, lineStart, true, reversed)
                    val endX = com.bumptech.glide.f_2.P(layoutResult, lineEnd, false, reversed)
                    // min and max order the bounds because startX may exceed endX. With bounds 10
                    // and 90 and x of 150, clampedX is 90; if the upper half of size is 100, the
                    // gap of 60 exceeds 50 and the fallback is returned.
                    val clampedX = qr.h0.t(x, Math.min(startX, endX), Math.max(startX, endX))
                    // Too far from the line's horizontal bounds: no position
                    if (Math.abs(x - clampedX) > (size shr 32).toInt() / 2) return@run y0.c_2.d
                    // The returned position is the clamped x with the vertical value y0.c_2.e
                    // takes from the cursor box, passed through coordinates.i relative to
                    // textCoordinates.
                    coordinates.i(textCoordinates, kotlin.jvm.internal.j_2.g(clampedX, y0.c_2.e(box)))
                }
                return y0.c_2(offset)
            }
            5 -> return runBoolean()
            6 -> return g0.k1_2((first as g0.l1_2), (second as (g0.l1_2) -> Boolean))
            7, 8, 9, 10, 11, 12, 13 -> runVoid()
            // Places the file in a datastore folder under the application context's filesDir,
            // named from p3.a_2's a; an a of "settings" gives datastore/settings.preferences_pb.
            14 -> return File(
                (first as Context).applicationContext.filesDir,
                "datastore/" + (second as p3.a_2).a + ".preferences_pb"
            )
            15 -> runVoid()
            16 -> {
                val httpClient = first as li.q_2

                val request = second as qr.h0
                val str = request.R()

                // Timeouts come from li.l_2, while caching, method and each K() header come from
                // the request; all are set before any output is written.
                val httpURLConnection = (URL(str).openConnection() as HttpURLConnection).also { conn2 ->
                    conn2.connectTimeout = li.l_2.a
                    conn2.readTimeout = li.l_2.b
                    conn2.useCaches = request.Q()
                    conn2.requestMethod = request.L().code

                    request.K().forEach {
                        conn2.setRequestProperty(it.key as String, it.value as String)
                    }

                    // Only POST enables output, adds the M() properties and writes a body through
                    // E0; use closes the stream afterwards, and other methods send no body.
                    if (li.e0_2.POST == request.L()) {
                        conn2.doOutput = true
                        request.M()?.forEach {
                            conn2.setRequestProperty(it.key as String, it.value as String)
                        }
                        conn2.outputStream.use {
                            request.E0(it)
                        }
                    }
                }

                val httpResponse = li.c0_2(httpURLConnection)

                val str3 = request.R()
                val dVar = httpClient.e
                // Only the c() call and its logging run inside runCatching, so failures while
                // opening the connection or writing the body propagate without reaching the b
                // report below.
                val result = runCatching {
                    httpResponse.c().also { (dVar as ei.c_2).c(it.toString()) }
                }
                // On success the response, already passed as text to c on httpClient.e, is
                // returned; on failure the error goes to b with the message, an IOException is
                // rethrown wrapped by K0 with the request URL, and any other error is rethrown
                // unchanged.
                val error = result.exceptionOrNull() ?: return result.getOrThrow()
                (dVar as ei.c_2).b("Exception while making Stripe API request", error)
                if (error is IOException) {
                    throw com.solretix.a.s0_2.K0(error, str3)
                }
                throw error
            }
            17, 18, 19, 20, 21, 22, 23, 24, 25 -> runVoid()
            26 -> {
                val activity = (first as g.l_2)
                val block = second as Function1<Any,Any?>
                // block is wrapped in c_2, which goes into m_2 with the activity; m_2 is then
                // wrapped in d_2 and that in a_2, which is returned.
                val callback = zk.c_2(block)
                val launcher = zk.a_2(qi.d_2(lj.m_2(activity, callback)))
                return launcher
            }
            27, 28 -> runVoid()
            else -> {
                val state = first as sl.l_2
                // Reached by any kind above 28 or below 0. isConfirmState and code both depend on
                // state being a bl.k3_2, and code stays null unless T.a is a bl.u1_2.
                val isConfirmState = state is bl.k3_2
                val code = ((state as? bl.k3_2)?.T?.a as? bl.u1_2)?.a?.c
                // The selection may be null, in which case its id and f() are passed as null and
                // the n2_2 check yields false.
                val selection = state.v.value as mk.p6_2?
                return ll.q_2(
                    second as kl.a_2,
                    isConfirmState,
                    selection is mk.n2_2,
                    selection?.id,
                    selection?.f(),
                    code,
                    state.f() as? il.h_2,
                    state.e?.f
                )
            }
        }
        return Unit
    }
}
