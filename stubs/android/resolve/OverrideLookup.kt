// Stands in for kotlin-reflect's firstOverridden and propertyIfAccessor, under the name the builtins filters use.
package resolve

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt

object OverrideLookup {
    /**
     * The descriptor itself or the first member it overrides, walking up, that the predicate
     * accepts; null when none does.
     */
    fun firstOverridden(
        descriptor: CallableMemberDescriptor,
        predicate: (CallableMemberDescriptor) -> Boolean
    ): CallableMemberDescriptor? = DescriptorUtilsKt.firstOverridden(descriptor, false, predicate)

    /** The property of an accessor; any other descriptor is returned as it is. */
    fun unwrap(descriptor: CallableMemberDescriptor): CallableMemberDescriptor = DescriptorUtilsKt.getPropertyIfAccessor(descriptor)
}
