package app.ui2

import androidx.compose.foundation.gestures.ScrollableState
import kotlinx.coroutines.CoroutineScope

class ScrollAnimation(
    val useFirst: Boolean,
    val scrollState: ScrollTarget,
    val firstDelta: Float,
    val secondDelta: Float
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Scrolls by firstDelta when useFirst is set and by secondDelta otherwise.
        if (useFirst) com.bumptech.glide.d_2.z(scrollState as ScrollableState,firstDelta)
        else com.bumptech.glide.d_2.z(scrollState as ScrollableState,secondDelta)
    }
}
