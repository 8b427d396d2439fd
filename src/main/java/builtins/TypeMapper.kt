package builtins

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor as CallableMember
import lookup.Navigation

object TypeMapper : (CallableMember) -> Any? {
    override fun invoke(descriptor: CallableMember): Any? {
        // Looks up the descriptor as given, with no unwrapping, unlike ReturnTypeMapper.
        return Navigation.lookup(descriptor)
    }
}
