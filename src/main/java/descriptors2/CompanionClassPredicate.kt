/*
 * Returns false when l() gives null; otherwise both the name and eq.c_2.c(descriptor) must match
 * yo.d_2.f.
 */
package descriptors2

object CompanionClassPredicate : (oq.r1_2) -> Boolean {
    override fun invoke(type: oq.r1_2): Boolean {
        val descriptor = type.A0().l() ?: return false
        val fqName = yo.d_2.f
        return descriptor.name == fqName.f() && eq.c_2.c(descriptor) == fqName
    }
}
