package builtins

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor as CallableMember
import jvm.JvmSignatures

object NameFilter : (CallableMember) -> Boolean {
    override fun invoke(descriptor: CallableMember): Boolean {
        // Passes only when the computed JVM signature appears in the signatures table.
        val className = JvmSignatures.compute(descriptor)
        return className in SpecialSignatureTables.signatures
    }
}
