/*
 * Holds the scroll and layout state of a lazy grid. Most values sit in snapshot MutableStates, so
 * composition and layout can read them and react to changes. Scrolling goes through an inner
 * ScrollableState built around a delta lambda bound to this holder. scroll waits for the first
 * layout before it hands off. A list saver stores and restores the holder across recreation.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.ui3

import animation.SharedLambdas
import androidx.compose.runtime.collection.MutableVector
import common.LayoutUtils
import androidx.compose.ui.unit.Density
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.interaction.MutableInteractionSource
import lambdas.SaveStateLambda
import lambdas.ScrollDeltaLambda
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState.PrefetchHandle
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import runtime.MutableState
import app.provider.ComposeRuntimeUtils
import androidx.compose.runtime.saveable.Saver
import scroll.FirstLayoutAwaiter
import scroll.ScrollPosition
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.saveable.listSaver

/**
 * index and scrollOffset only seed the scroll position; after that they are not kept as fields.
 */
class LazyGridStateHolder(
    index: Int,
    scrollOffset: Int,
) : ScrollableState {
    /**
     * Plain vars rather than states, so writing them does not trigger recomposition.
     */
    public var scrollToBeConsumed: Float = 0.0f
    public var wasScrollingForward: Boolean = false
    public val scrollPosition: ScrollPosition = ScrollPosition(index, scrollOffset, 1)
    public val layoutInfoState: MutableState = ComposeRuntimeUtils.mutableStateOf(LayoutInfoDefaults.empty)
    public val interactionSource: MutableInteractionSource = MutableInteractionSource()
    public val measurePassCount: MutableState = ComposeRuntimeUtils.mutableStateOf(0)
    public val densityState: MutableState = ComposeRuntimeUtils.mutableStateOf(Density(1.0f, 1.0f))
    public val verticalState: MutableState = ComposeRuntimeUtils.mutableStateOf(true)
    public val scrollableState: ScrollableState
    public val prefetchingEnabled: Boolean = true
    /**
     * Starts at -1 and is only a plain var, so changes do not trigger recomposition.
     */
    public var prefetchLineIndex: Int = -1
    public val prefetchHandles: MutableVector<PrefetchHandle> = androidx.compose.runtime.collection.mutableVectorOf()
    public val remeasurementState: MutableState = ComposeRuntimeUtils.mutableStateOf(null)
    /**
     * Gets this holder, so the modifier can reach the holder's own state.
     */
    public val remeasurementModifier: RemeasurementModifier = RemeasurementModifier(this)
    public val awaitLayoutModifier: FirstLayoutAwaiter = FirstLayoutAwaiter()
    public val prefetchInfoState: MutableState = ComposeRuntimeUtils.mutableStateOf(SharedLambdas.emptyProvider)
    public val placementState: MutableState = ComposeRuntimeUtils.mutableStateOf(null)
    public val pinnedItems: LazyLayoutPinnedItemList = LazyLayoutPinnedItemList()
    public val canScrollForwardState: MutableState = ComposeRuntimeUtils.mutableStateOf(false)
    public val canScrollBackwardState: MutableState = ComposeRuntimeUtils.mutableStateOf(false)
    public val prefetchState: LazyLayoutPrefetchState = LazyLayoutPrefetchState()

    companion object {
        @JvmField
        public val saver: Saver<LazyGridStateHolder, *> = listSaver(SaveStateLambda.instance, SharedLambdas.restore)
    }

    init {
        // The lambda captures this holder, so raw deltas sent to the inner state come back to it.
        val r = ScrollDeltaLambda(12, this)

        // This val must be assigned in init, because the lambda needs this already constructed.
        this.scrollableState = ScrollableState(r)
    }

    override val canScrollForward: Boolean get() {
        // The cast assumes the state holds a Boolean; any other value throws.
        return this.canScrollForwardState.value as Boolean
    }

    override val canScrollBackward: Boolean get() {
        return this.canScrollBackwardState.value as Boolean
    }

    override val isScrollInProgress: Boolean get() {
        return this.scrollableState.isScrollInProgress
    }

    override fun dispatchRawDelta(f: Float): Float {
        // Goes straight to the inner state without waiting for layout, unlike scroll.
        return this.scrollableState.dispatchRawDelta(f)
    }

    public fun isVertical(): Boolean {
        return this.verticalState.value as Boolean
    }

    // Waits for the first layout before scrolling
    override suspend fun scroll(block: MutatePriority, function2: suspend ScrollScope.() -> Unit) {
        // Suspends until the first layout, so the scroll block runs against measured content.
        this.awaitLayoutModifier.awaitFirstLayout()
        this.scrollableState.scroll(block, function2)
    }

    /**
     * Finds the item again by the last remembered key, starting from the current index, and keeps
     * the current offset. The reads run without observation, so calling this does not subscribe
     * the caller to the index state.
     */
    fun updateScrollPosition(itemProvider: ItemProvider) {
        val position = this.scrollPosition
        Snapshot.withoutReadObservation {
                position.update(
                    LayoutUtils.findIndexByKey(
                        itemProvider,
                        position.lastKey,
                        (position.indexState.value as ItemIndex).value
                    ),
                    position.scrollOffset()
                )
        }
    }
}
