package builtins

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor as CallableMember
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor as FunctionMember
import jvm.JvmSignatures

object ParameterFilter : (CallableMember) -> Boolean {
    override fun invoke(descriptor: CallableMember): Boolean {
        // Non-function members always fail; functions pass only when their signature is listed.
        return when (descriptor) {
            is FunctionMember -> JvmSignatures.compute(descriptor) in SpecialSignatureTables.signatures
            else -> false
        }
    }
}
