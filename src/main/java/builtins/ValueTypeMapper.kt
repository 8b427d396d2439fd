/*
 * Returns the type of a value parameter. Any input that is not ValueParameterDescriptorImpl makes
 * the cast throw ClassCastException.
 */
package builtins

import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ValueParameterDescriptorImpl

object ValueTypeMapper : (ValueParameterDescriptor) -> Any? {
    override fun invoke(value: ValueParameterDescriptor): Any? {
        return (value as ValueParameterDescriptorImpl).type
    }
}
