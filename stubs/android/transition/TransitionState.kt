// Stands in for the state holder of Compose Animation's Transition (androidx.compose.animation.core.Transition).
package transition

/**
 * The state a transition currently rests in, and whether an effect still observes it.
 */
class TransitionState(private val current: Any?) {
    var isDisposed = false
        private set

    fun currentState(): Any? = current

    fun onDisposed() {
        isDisposed = true
    }
}
