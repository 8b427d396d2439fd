/*
 * Packs many unrelated two-argument behaviours into one function object, chosen by the integer
 * `order` fixed at construction. `invoke` casts its two arguments to the types that `order`
 * expects. It then sends them to `alignmentOffset`, to `content` for composable bodies, or to
 * inline branches: a snapshot-apply observer, a modifier fold step, text-input service creation
 * and a coroutine-context check. Any `order` not listed falls through to `getContext`. Each branch
 * casts `implementation` to its own type, so an `order` paired with the wrong captured object
 * fails with `ClassCastException`.
 */
package app.compose

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import com.google.android.gms.internal.measurement.t4_2
import com.stripe.android.financialconnections.FinancialConnectionsSheetActivity
import com.stripe.android.financialconnections.ui.FinancialConnectionsSheetNativeActivity
import com.stripe.android.paymentsheet.addresselement.AddressElementActivity
import app.screen.v1_2
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import kotlin.math.roundToInt

/** Two-argument lambda whose behaviour is selected by [order]. */
class DispatchLambda(val order: Int, val implementation: Any?) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Reached only for orders `invoke` does not list; both arguments are ignored and field `b` of
     * the captured object is returned.
     */
    fun getContext(p0: vt.a_2, p1: st.a_2): Context {
        return (implementation as c4.j_2).b
    }

    /** Composable content; skips when nothing changed. */
    fun content(composer: Composer, changed: Int) {
        // Follows the Compose skipping convention: when the change mask reports no changed
        // parameters and the composer allows skipping, the whole group is skipped and none of the
        // branches below run.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // `invoke` sends orders 5, 6, 9 and 11 to 18 here; order 18 matches no case and takes the
        // `else` branch, so its captured object must be a `String`.
        when (order) {
            5 -> (implementation as Function3<Modifier, Composer, Int, Unit>).invoke(Modifier, composer, 54)
            6 -> {
                a2.h_2.v(implementation)
                throw NullPointerException()
            }
            9 -> (implementation as androidx.compose.ui.platform.a_2).a(composer, 8)
            11 -> {
                val entry = implementation as b4.k_2
                (entry.b as c4.d_2).j.invoke(entry, composer, 8)
            }
            12 -> FinancialConnectionsSheetActivity.I(implementation as FinancialConnectionsSheetActivity, composer, 8)
            13 -> {
                val field = implementation as fj.i_2
                // The text's length decides the flag passed next, so an empty string sets it to
                // true.
                val isEmpty = field.c.a.length == 0
                yf.c1_2.m(true, field.c, null, isEmpty, 1, composer, 24646, 4)
            }
            14 -> wj.f_2.a(
                zq.c0_2.C(composer, -1473290515, tj.f0_2(implementation as FinancialConnectionsSheetNativeActivity)),
                composer,
                6
            )
            15 -> v1_2.a(
                androidx.activity.r_2(implementation as androidx.activity.y_2, 3),
                null,
                false,
                null,
                uj.e_2.c,
                composer,
                24576,
                14
            )
            16 -> {
                val navigators = arrayOf<b4.o0_2>()
                var navigator = t4_2.m(composer, -514773754, -492369756)
                val empty = com.solretix.a.j1_2.n
                // The remembered slot holds the `empty` marker only on first composition; the
                // navigator is created and stored then, so recompositions reuse the same instance.
                if (navigator === empty) {
                    navigator = w9.b_2()
                    composer.updateRememberedValue(navigator)
                }
                composer.endReplaceableGroup()
                // The remembered navigator goes first, followed by the contents of the empty
                // `navigators` array.
                val controller = lh.f_2.I0(arrayOf<b4.o0_2>(navigator as w9.b_2, *navigators), composer)
                composer.endReplaceableGroup()
                val activity = implementation as AddressElementActivity
                // The controller is stored on the activity's object before the sheet state is
                // derived from it, so both read the same controller.
                AddressElementActivity.B(activity).d.a = controller
                val sheetState = a8.a_2.x(c4.l_2(controller, 1), composer, 0, 0)
                zq.c0_2.b(false, cl.b_2(activity, 0), composer, 0, 1)
                // Remembered coroutine scope tied to the composition
                composer.startReplaceableGroup(773894976)
                composer.startReplaceableGroup(-492369756)
                val remembered = composer.rememberedValue()
                // The scope is built once and remembered, so work started from it is not restarted
                // on recomposition.
                val canceller = if (remembered === empty) t4_2.l(zq.c0_2.F(composer), composer) else remembered
                composer.endReplaceableGroup()
                val scope = (canceller as j0.i0_2).a
                composer.endReplaceableGroup()
                val viewModel = activity.v.value as cl.l_2
                viewModel.d.b = c.g_2(activity, scope, sheetState, 26)
                om.i_2.a(
                    null,
                    null,
                    null,
                    zq.c0_2.C(composer, 1044576262, z.h_2(controller, activity, sheetState, 1)),
                    composer,
                    3072,
                    7
                )
            }
            // Emits content only while flag `c` is true; otherwise nothing is composed.
            17 -> if ((implementation as ql.c1_2).c) {
                e0.i1_2.r(composer, 0)
            }
            else -> kf.b_2.o(implementation as String, null, false, composer, 0, 6)
        }
    }

    /** Offset of content of [size] placed by the captured alignment. */
    fun alignmentOffset(size: IntSize, layoutDirection: LayoutDirection): IntOffset {
        return when (order) {
            0 -> {
                val alignment = implementation as BiasAlignment.Vertical
                // With bias −1 the offset is 0, with bias 0 it is height/2 and with bias 1 it is
                // the full height. For example, height 100 and bias 0.5 give 1.5 × 50 = 75.
                IntOffset(0, ((1 + alignment.bias) * (size.height / 2.0f)).roundToInt())
            }
            // Aligning a zero-size box inside `size` yields the point the alignment selects. For
            // example, centre in 100×60 gives (50, 30).
            1 -> (implementation as BiasAlignment).align(IntSize.Zero, size, layoutDirection)
            else -> IntOffset((implementation as BiasAlignment.Horizontal).align(0, size.width, layoutDirection), 0)
        }
    }

    override fun invoke(p0: Any?, p1: Any?): Any? {
        return when (order) {
            // Order 2 reaches the horizontal case, where layout direction can mirror the x
            // position.
            0, 1, 2 -> alignmentOffset(p0 as IntSize, p1 as LayoutDirection)
            3 -> {
                val scope = p0 as z.x_2
                (p1 as Number).toInt()
                z.d_2(((implementation as Function1<Any?, Any?>).invoke(scope) as z.d_2).a)
            }
            4 -> {
                p0 as r0.b_2
                (p1 as Number).toLong()
                a2.h_2.v(implementation)
                f0.s_2.a
                null
            }
            5, 6, 9, 11, 12, 13, 14, 15, 16, 17, 18 -> {
                content(p0 as Composer, (p1 as Number).toInt())
                Unit
            }
            7 -> {
                // Records an applied snapshot change set for `observer` without locking.
                val applied = p0 as Set<*>
                p1 as Snapshot
                val observer = implementation as s0.a0_2
                // Queue the applied set with any pending ones
                while (true) {
                    val pendingChanges = observer.b
                    val old = pendingChanges.get()
                    // The first set is stored as-is; a second one turns it into a two-item list,
                    // and later sets are appended to a new list. The old value is never mutated.
                    val new: Any = when (old) {
                        null -> applied
                        is Set<*> -> listOf(old, applied)
                        is List<*> -> old + listOf(applied)
                        else -> error("Unexpected notification")
                    }
                    // If another thread replaced the value since it was read, the loop rereads it
                    // and retries.
                    if (pendingChanges.compareAndSet(old, new)) break
                }
                // Only when this check on the observer passes is a task handed to `observer.a`.
                if (s0.a0_2.a(observer)) {
                    observer.a.invoke(t.i0_2(10, observer))
                }
                Unit
            }
            8 -> {
                // A fold step over a modifier chain. Elements of type `u0.h_2` are replaced by the
                // result of invoking their factory with the captured composer; every other element
                // is chained unchanged.
                val acc = p0 as Modifier
                var element: Modifier = p1 as Modifier.Element
                if (element is u0.h_2) {
                    val factory = element.b as Function3<Modifier, Composer, Int, Modifier>
                    val composer = implementation as Composer
                    element = com.bumptech.glide.c_2.M(composer, factory.invoke(Modifier, composer, 0))
                }
                acc.then(element)
            }
            10 -> {
                p0 as a2.y_2
                val platformTextInput = p1 as a2.a0_2
                val view = implementation as AndroidComposeView
                // Wraps the view and input into one service object. It is passed both to the
                // factory and to the returned wrapper.
                val platformService = a2.p0_2(view, platformTextInput)
                val service = androidx.compose.ui.platform.i0_2.g.invoke(platformService) as a2.k0_2
                a2.a_2(service, platformService)
            }
            19 -> {
                // A fold over the emitting context that counts elements agreeing with the
                // collector's context. `Int.MIN_VALUE` marks a mismatch and keeps the total far
                // below any valid count.
                var count = (p0 as Number).toInt()
                val element = p1 as CoroutineContext.Element
                val key = element.key
                val collectElement = (implementation as dr.a0_2).b[key]
                if (key === Job) {
                    // The emitting job must descend from the collecting job
                    val collectJob = collectElement as Job?
                    var emissionParentJob: Job? = null
                    var job = element as Job?
                    while (job != null) {
                        // Walks up the parents, passing through `er.s_2` jobs, until it reaches
                        // the collector's job or a job of another type.
                        if (job === collectJob || job !is er.s_2) {
                            emissionParentJob = job
                            break
                        }
                        val parentHandle = zq.l1_2.b.get(job as zq.l1_2) as zq.n_2?
                        job = parentHandle?.parent
                    }
                    // Fails when the first such ancestor is not the collector's job, or when the
                    // chain ends at null while the collector has a job.
                    if (emissionParentJob !== collectJob) {
                        throw IllegalStateException(
                            "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of ${emissionParentJob}, expected child of ${collectJob}.\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )
                    }
                    // A `Job` element counts as a match only when the collecting context also has
                    // one.
                    if (collectJob != null) {
                        count++
                    }
                } else if (element !== collectElement) {
                    count = Int.MIN_VALUE
                } else {
                    count++
                }
                count
            }
            else -> getContext(p0 as vt.a_2, p1 as st.a_2)
        }
    }
}
