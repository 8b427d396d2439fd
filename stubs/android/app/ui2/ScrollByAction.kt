// Stands in for the scrollBy accessibility action of Compose Foundation's scroll semantics.
package app.ui2

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.animateScrollBy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Scrolls by the y amount when [isVertical], else by the x amount, animated in [scope].
 */
fun ScrollByAction(scope: CoroutineScope, isVertical: Boolean, state: ScrollState): (Float, Float) -> Boolean =
    { x, y ->
        scope.launch { state.animateScrollBy(if (isVertical) y else x) }
        true
    }
