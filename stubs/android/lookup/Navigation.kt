// Stands in for kotlin-reflect's ClassicBuiltinSpecialProperties check, under the name the builtins mappers use.
package lookup

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.ClassicBuiltinSpecialProperties

object Navigation {
    /**
     * True when the descriptor is one of the built-in properties that Java sees under another
     * getter name (Collection.size, Map.keys, ...).
     */
    fun lookup(descriptor: CallableMemberDescriptor): Boolean =
        ClassicBuiltinSpecialProperties.INSTANCE.hasBuiltinSpecialPropertyFqName(descriptor)
}
