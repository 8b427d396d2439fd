/*
 * Returns a callable descriptor's return type, and the !! throws NullPointerException when that
 * type is null.
 */
package descriptors2

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType

object ReturnTypeGetter : (CallableDescriptor) -> KotlinType {
    override fun invoke(descriptor: CallableDescriptor): KotlinType = descriptor.returnType!!
}
