/*
 * Accepts a callable descriptor only when its computed JVM signature is a member of
 * SpecialSignatureTables.signatures.
 */
package builtins

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import jvm.JvmSignatures

object NameFilter : (CallableMemberDescriptor) -> Boolean {
    override fun invoke(descriptor: CallableMemberDescriptor): Boolean {
        val className = JvmSignatures.compute(descriptor)
        return className in SpecialSignatureTables.signatures
    }
}
