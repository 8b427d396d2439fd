package builtins

import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor as ValueParameter
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ValueParameterDescriptorImpl as ValueParameterImpl

object ValueTypeMapper : (ValueParameter) -> Any? {
    override fun invoke(value: ValueParameter): Any? {
        // Throws ClassCastException unless the parameter is a ValueParameterImpl.
        return (value as ValueParameterImpl).type
    }
}
