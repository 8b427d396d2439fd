// Stands in for kotlin-reflect's computeJvmSignature, under the name the builtins filters use.
package jvm

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.load.kotlin.MethodSignatureMappingKt

object JvmSignatures {
    /**
     * The JVM signature of the descriptor ("java/util/Collection.contains(Ljava/lang/Object;)Z"),
     * or null when it has none.
     */
    fun compute(descriptor: CallableDescriptor): String? = MethodSignatureMappingKt.computeJvmSignature(descriptor)
}
