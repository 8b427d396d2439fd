// Stands in for kotlin-reflect's firstOverridden, under the name the builtins filters use.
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
}
