/*
 * A single Function1 whose variant, fixed at construction, picks a branch in invoke, so one class
 * serves many unrelated callbacks. Each branch casts p1 to the type that variant expects, and a
 * wrong argument type makes the cast throw. Helpers group the country label, class-to-type and
 * JSON option branches.
 */
package ui.autofill

import cm.Selection
import com.solretix.auth.j1_2
import com.google.android.gms.internal.measurement.n0_2
import fp.TypeDescriptors
import ii.Country
import java.lang.reflect.Method
import java.util.concurrent.ConcurrentHashMap
import mm.Entry
import nr.JsonOptions
import ui.navigation.BorderStyle
import rr.TypeFactory
import to.ClassData
import to.KotlinClasses
import to.PackageData
import to.TypeReference
import xq.RegexMatchResult

class DispatchLambda(val variant: Int) : Function1<Any?, Any?> {

    /**
     * Variant 10 gives the bare name; 11 gives n0_2.x of the code, a space and the name; 12 pads
     * the j1_2.N result with two spaces per side and drops it when null; 13 joins all three with
     * single spaces, skipping nulls.
     */
    fun formatCountry(c: Country): String = when (variant) {
        11 -> {
            val a = c.code
            n0_2.x(a.value) + " " + c.name
        }
        12 -> {
            val a = c.code
            val dist = j1_2.N(a.value)
            listOfNotNull(
                n0_2.x(a.value),
                if (dist == null) null else "  $dist  "
            ).joinToString("")
        }
        10 -> c.name
        else -> {
            val a = c.code
            listOfNotNull(n0_2.x(a.value), c.name, j1_2.N(a.value)).joinToString(" ")
        }
    }

    /**
     * Variant 24 passes false as the second argument; 26, the only other caller from invoke,
     * passes true.
     */
    fun classToType(c: Class<*>): TypeReference = when (variant) {
        24 -> TypeFactory.create(KotlinClasses.of(c), false)
        else -> TypeFactory.create(KotlinClasses.of(c), true)
    }

    /**
     * Variants 9 and any other only set ignoreUnknownKeys; 8 also sets the class discriminator and
     * coerceInputValues.
     */
    fun configureJson(g: JsonOptions) {
        when (variant) {
            9 -> g.ignoreUnknownKeys = true
            8 -> {
                g.ignoreUnknownKeys = true
                g.classDiscriminator = "#class"
                g.coerceInputValues = true
            }
            else -> {
                g.ignoreUnknownKeys = true
            }
        }
    }

    override fun invoke(p1: Any?): Any? = when (variant) {
        // Variant 0 returns null for a null p1 instead of casting it.
        0 -> p1?.let { BorderStyle.copy(it as BorderStyle, false) }
        1 -> (p1 as Entry).value
        2 -> null
        3 -> {
            // A pair of strings becomes key=value, so ("a", "b") gives "a=b"; a non-String half
            // makes the cast throw.
            val pair = p1 as Pair<*, *>
            "${pair.first as String}=${pair.second as String}"
        }
        4 -> (p1 as Selection).value
        5 -> (p1 as RegexMatchResult).result()
        6 -> (p1 as String).length == 0
        7 -> {
            // Maps the first matched character from 'A' upward to 10 upward, so "B" gives 'B' -
            // 'A' + 10 = 11, returned as the text "11"; an empty group makes first() throw.
            val s = (p1 as RegexMatchResult).matchResult.group().first()
            (s - 'A' + 10).toString()
        }
        8 -> { configureJson(p1 as JsonOptions); Unit }
        9 -> { configureJson(p1 as JsonOptions); Unit }
        10, 11, 12, 13 -> formatCountry(p1 as Country)
        14 -> {
            val autofillType = p1 as String
            // The message is only built; the event is not reported anywhere.
            val msg = "LocalAutofillEventReporter $autofillType event not reported"
            Unit
        }
        // These variants ignore p1 and return Unit.
        15, 16, 17, 18, 19, 20, 21, 22, 23 -> Unit
        24 -> classToType(p1 as Class<*>)
        // A new map on every call, so results are not shared between callers.
        25 -> ConcurrentHashMap<Any, Any>()
        26 -> classToType(p1 as Class<*>)
        27 -> ClassData(p1 as Class<*>)
        28 -> PackageData(p1 as Class<*>)
        else -> TypeDescriptors.of((p1 as Method).returnType)
    }

    /**
     * One shared instance per variant, exposed as JvmField so Java callers read the fields
     * directly.
     */
    companion object {
        @JvmField val v0: DispatchLambda = DispatchLambda(0)
        @JvmField val v1: DispatchLambda = DispatchLambda(1)
        @JvmField val v2: DispatchLambda = DispatchLambda(2)
        @JvmField val v3: DispatchLambda = DispatchLambda(3)
        @JvmField val v4: DispatchLambda = DispatchLambda(4)
        @JvmField val v5: DispatchLambda = DispatchLambda(5)
        @JvmField val v6: DispatchLambda = DispatchLambda(6)
        @JvmField val v7: DispatchLambda = DispatchLambda(7)
        @JvmField val v8: DispatchLambda = DispatchLambda(8)
        @JvmField val v9: DispatchLambda = DispatchLambda(9)
        @JvmField val v10: DispatchLambda = DispatchLambda(10)
        @JvmField val v11: DispatchLambda = DispatchLambda(11)
        @JvmField val v12: DispatchLambda = DispatchLambda(12)
        @JvmField val v13: DispatchLambda = DispatchLambda(13)
        @JvmField val v14: DispatchLambda = DispatchLambda(14)
        @JvmField val v15: DispatchLambda = DispatchLambda(15)
        @JvmField val v16: DispatchLambda = DispatchLambda(16)
        @JvmField val v17: DispatchLambda = DispatchLambda(17)
        @JvmField val v18: DispatchLambda = DispatchLambda(18)
        @JvmField val v19: DispatchLambda = DispatchLambda(19)
        @JvmField val v20: DispatchLambda = DispatchLambda(20)
        @JvmField val v21: DispatchLambda = DispatchLambda(21)
        @JvmField val v22: DispatchLambda = DispatchLambda(22)
        @JvmField val v23: DispatchLambda = DispatchLambda(23)
        @JvmField val v24: DispatchLambda = DispatchLambda(24)
        @JvmField val v25: DispatchLambda = DispatchLambda(25)
        @JvmField val v26: DispatchLambda = DispatchLambda(26)
        @JvmField val v27: DispatchLambda = DispatchLambda(27)
        @JvmField val v28: DispatchLambda = DispatchLambda(28)
        @JvmField val v29: DispatchLambda = DispatchLambda(29)
    }
}
