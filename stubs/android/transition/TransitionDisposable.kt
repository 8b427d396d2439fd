// Stands in for the onDispose results of Compose Animation's transition effects.
package transition

import androidx.compose.runtime.DisposableEffectResult

/**
 * Marks the transition disposed when its effect leaves the composition. Kind 0 and kind 1 come
 * from the two effects that observe a transition; both end the same way.
 */
class TransitionDisposable(private val state: TransitionState, private val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        state.onDisposed()
    }
}
