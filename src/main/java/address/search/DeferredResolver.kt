/*
 * Packs four unrelated deferred computations into one Function0, chosen by kind: updating dropdown
 * state (0), resolving a type argument (1), finding a regex match from an offset (2), and building
 * an array of kr.g_2 values (3 or above). The secondary constructors fix kind to 3 or 2 and
 * reorder their arguments into first, index and second. The fields are untyped, so each branch
 * casts them back, and a kind that does not match the stored values fails with ClassCastException
 * only when invoke runs.
 */
package address.search

import androidx.compose.runtime.MutableState
import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

internal class DeferredResolver(
    private val first: Any,
    private val index: Int,
    private val second: Any,
    private val kind: Int,
) : kotlin.jvm.functions.Function0<Any?> {

    /**
     * Count is stored as index, so the last branch builds an array of count elements, the i-th
     * built from descriptor.e[i].
     */
    constructor(count: Int, prefix: String, descriptor: mr.v_2) : this(prefix, count, descriptor, 3)

    constructor(regex: xq.h_2, sequence: CharSequence, startIndex: Int) : this(regex, startIndex, sequence, 2)

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val state = second as MutableState<Boolean>
                // Clears the shared Boolean first, then passes index to selectedIndex.k on the
                // controller.
                state.value = false
                (first as DropdownController).selectedIndex.k(index)
                return Unit
            }
            1 -> {
                val n = first as to.n1_2
                val type = n.g()

                // A raw array class yields its component type; any other Class yields Object,
                // whatever index is.
                val componentType: Type = when (type) {
                    is Class<*> ->
                        if (type.isArray) type.componentType else Any::class.java
                    is GenericArrayType -> {
                        if (index != 0) {
                            throw zn.j_2("Array type has been queried for a non-0th argument: $n", 2)
                        }
                        type.genericComponentType
                    }
                    is ParameterizedType -> {
                        @Suppress("UNCHECKED_CAST")
                        val arg: Type = (second as Lazy<List<Type>>).value.get(index)
                        // a wildcard resolves to its lower bound, else to its first upper bound
                        if (arg is WildcardType) {
                            // For "? super Number" this returns Number; for "? extends
                            // CharSequence" there is no lower bound, so CharSequence is returned;
                            // a bare "?" gives Object.
                            arg.lowerBounds.firstOrNull() ?: arg.upperBounds.first()
                        } else {
                            arg
                        }
                    }
                    else -> throw zn.j_2("Non-generic type has been queried for arguments: $n", 2)
                }

                return componentType
            }
            2 -> {
                val h = first as xq.h_2
                val sequence = second as CharSequence
                val matcher = h.a.matcher(sequence)
                // find(index) resets the matcher and searches from index, throwing
                // IndexOutOfBoundsException if index is negative or past the sequence length; no
                // match returns null.
                return if (matcher.find(index)) xq.f_2(matcher, sequence) else null
            }
            else -> {
                val prefix = first as String
                val types = second as mr.v_2
                // With prefix "a", e holding x and y, and index 2, M is called with "a.x" and then
                // "a.y".
                return Array<kr.g_2>(index) { i -> cl.i_2.M("$prefix.${types.e[i]}", kr.n_2.d, arrayOf<kr.g_2>()) }
            }
        }
    }
}
