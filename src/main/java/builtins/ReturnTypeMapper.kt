/*
 * Maps a callable descriptor to the Navigation lookup of its OverrideLookup-unwrapped form, unlike
 * TypeMapper, which looks up the descriptor itself.
 */
package builtins

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import lookup.Navigation
import resolve.OverrideLookup

object ReturnTypeMapper : (CallableMemberDescriptor) -> Any? {
    override fun invoke(descriptor: CallableMemberDescriptor): Any? {
        return Navigation.lookup(OverrideLookup.unwrap(descriptor))
    }
}
