// Stands in for the scroll delta lambda of Compose Foundation's lazy grid state: consumes a scroll delta on the grid.
package lambdas

import app.ui3.LazyGridStateHolder

/**
 * Records the delta for the next measure pass and reports it consumed. Kind 12 is the only kind
 * the callers use.
 */
class ScrollDeltaLambda(private val kind: Int, private val state: LazyGridStateHolder) : (Float) -> Float {
    override fun invoke(delta: Float): Float {
        // Scrolling backward at the start or forward at the end consumes nothing.
        if ((delta < 0 && !state.canScrollForward) || (delta > 0 && !state.canScrollBackward)) {
            return 0f
        }
        state.scrollToBeConsumed += delta
        state.wasScrollingForward = delta < 0
        state.remeasurementModifier.forceRemeasure()
        return delta
    }
}
