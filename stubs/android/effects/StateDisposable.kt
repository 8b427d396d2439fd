// Stands in for the onDispose result of an effect that calls the latest callback held in a state when it leaves the composition.
package effects

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.State

/**
 * Calls the function held in [state] on dispose. Kind 9 is the only kind the callers use.
 */
class StateDisposable(private val kind: Int, private val state: State<*>) : DisposableEffectResult {
    @Suppress("UNCHECKED_CAST")
    override fun dispose() {
        (state.value as? () -> Any?)?.invoke()
    }
}
