package descriptors2

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType

object ExtensionReceiverTypeGetter : (CallableDescriptor) -> KotlinType {
    /**
     * The !! throws NullPointerException when there is no extension receiver.
     */
    override fun invoke(descriptor: CallableDescriptor): KotlinType = descriptor.extensionReceiverParameter!!.type
}
