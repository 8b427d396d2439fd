/*
 * Holds two scroll amounts and a flag, and when invoked as a suspending function it animates
 * scrollState by firstDelta if useFirst is true, otherwise by secondDelta, fixed at construction.
 */
package app.ui2

import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.animateScrollBy
import kotlinx.coroutines.CoroutineScope

class ScrollAnimation(
    val useFirst: Boolean,
    val scrollState: ScrollableState,
    val firstDelta: Float,
    val secondDelta: Float
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (useFirst) (scrollState as ScrollableState).animateScrollBy(firstDelta)
        else (scrollState as ScrollableState).animateScrollBy(secondDelta)
    }
}
