package builtins

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor as CallableMember
import lookup.Navigation
import resolve.OverrideLookup

object ReturnTypeMapper : (CallableMember) -> Any? {
    override fun invoke(descriptor: CallableMember): Any? {
        // Unwraps through OverrideLookup before the lookup, unlike TypeMapper.
        return Navigation.lookup(OverrideLookup.unwrap(descriptor))
    }
}
