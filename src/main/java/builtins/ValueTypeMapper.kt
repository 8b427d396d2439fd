package builtins

import descriptors.ValueParameter
import impl.ValueParameterImpl

object ValueTypeMapper : (ValueParameter) -> Any? {
    override fun invoke(value: ValueParameter): Any? {
        // Throws ClassCastException unless the parameter is a ValueParameterImpl.
        return (value as ValueParameterImpl).type
    }
}
