// Stands in for kotlin-reflect's built-in check (KotlinBuiltIns.isBuiltIn), under the name the builtins filters use.
package filters

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor

object DescriptorFilters {
    /** True for members declared in the Kotlin built-ins. */
    fun accepts(descriptor: DeclarationDescriptor): Boolean = KotlinBuiltIns.isBuiltIn(descriptor)
}
