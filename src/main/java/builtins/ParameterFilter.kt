/*
 * Accepts only FunctionDescriptor inputs whose computed JVM signature is listed in
 * SpecialSignatureTables.signatures. Every other descriptor kind, a property for example, is
 * rejected without computing a signature.
 */
package builtins

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import jvm.JvmSignatures

object ParameterFilter : (CallableMemberDescriptor) -> Boolean {
    override fun invoke(descriptor: CallableMemberDescriptor): Boolean {
        return when (descriptor) {
            is FunctionDescriptor -> JvmSignatures.compute(descriptor) in SpecialSignatureTables.signatures
            else -> false
        }
    }
}
