/*
 * Reports whether the given type is an instance of oq.d0_2.
 */
package descriptors2

object DescriptorTypePredicate : (oq.r1_2) -> Boolean {
    override fun invoke(type: oq.r1_2): Boolean = type is oq.d0_2
}
