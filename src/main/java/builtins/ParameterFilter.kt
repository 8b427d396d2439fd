package builtins

import descriptors.CallableMember
import descriptors.FunctionMember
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
