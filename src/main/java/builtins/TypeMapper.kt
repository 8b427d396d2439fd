/*
 * Maps a callable descriptor directly to its Navigation lookup result, without unwrapping
 * overrides first.
 */
package builtins

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import lookup.Navigation

object TypeMapper : (CallableMemberDescriptor) -> Any? {
    override fun invoke(descriptor: CallableMemberDescriptor): Any? {
        return Navigation.lookup(descriptor)
    }
}
