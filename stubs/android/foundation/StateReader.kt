// Stands in for the lambda that reads a state's current value for semantics.
package foundation

import androidx.compose.runtime.State

/**
 * Returns the current value of [state]. Kind 0 is the only kind the callers use.
 */
class StateReader(private val state: State<*>, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = state.value
}
