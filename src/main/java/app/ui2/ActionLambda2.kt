/*
 * Packs five unrelated one-argument callbacks into one Function1 class. The kind field picks the
 * behaviour, and target, param and extra are cast differently for each kind. Kind 0 places a
 * scrolled child inside a layout. Kind 1 runs one nested-scroll step through pre-scroll, its own
 * scroll and post-scroll. Kind 2 records derived-state reads with their nesting depth, kind 3
 * drops stale observations from a recompose scope, kind 4 fills a lazy grid from a UI state, and
 * every other kind handles a delete key in an empty text field. Each kind must get the argument
 * types it expects, or a cast throws ClassCastException.
 */
package app.ui2

import android.view.KeyEvent
import arrays.ArrayOps
import collection.IdentityIntMap
import collection.IdentityMap
import content.ContentWrapper
import focus.FocusOwner
import foundation.IndexedLambda
import geometry.Offset
import gestures.ScrollScope
import gestures.ScrollingLogic
import input.KeyEventWrapper
import input.KeyEvents
import itemkeys.KeyedListLambda
import items.ItemCellContent
import items.ItemContent
import items.ItemPage
import items.PlaceholderSpec
import keys.KeySelector
import lambdas.ComposableLambdas
import ui.layout.Placeable
import layout.PlacementScope
import lazygrid.GridInterval
import lazygrid.LazyGridScope
import nestedscroll.NestedScrollDispatcher
import policy.Policies
import ranges.Ranges
import runtime.Composition
import runtime.ControlledComposition
import runtime.DerivedCalculation
import runtime.DerivedState
import runtime.MutationPolicy
import runtime.RecomposeScope
import runtime.ValueState
import snapshots.StateObject
import spans.ContentTypeLambda
import uistate.EmptyState
import uistate.ErrorState
import uistate.LoadingState
import uistate.SuccessState
import uistate.UiState
import kotlin.jvm.internal.Lambda
import kotlin.math.min

/**
 * The primary constructor is private. The two public constructors take the same values in
 * different parameter orders, and both hand kind over first.
 */
class ActionLambda2 private constructor(
    val kind: Int,
    val target: Any,
    val param: Int,
    val extra: Any,
) : Lambda<Any>(1), Function1<Any?, Any> {
    constructor(target: Any, param: Int, extra: Any, kind: Int) : this(kind, target, param, extra)

    constructor(target: Any, extra: Any, param: Int, kind: Int) : this(kind, target, param, extra)

    override fun invoke(o: Any?): Any = when (kind) {
        0 -> {
            o as PlacementScope
            val modifier = target as ScrollLayoutModifier
            // The scroll value is clamped to 0..param, where param is the largest scroll. With
            // param 300 and a current value of 450, scroll becomes 300.
            val scroll = Ranges.clamp(modifier.scrollState.currentValue(), 0, param)
            // A reversed layout shifts by scroll minus the largest scroll, so the far end shows at
            // zero scroll: scroll 100 with a largest scroll of 300 gives -200. A normal layout
            // moves the child up or left by the scroll, giving -100.
            val offset = if (modifier.isReversed) scroll - param else -scroll
            val vertical = modifier.isVertical
            // Only the scrolling axis gets the offset; the cross axis stays at 0.
            val x = if (vertical) 0 else offset
            val y = if (!vertical) 0 else offset
            PlacementScope.placeRelative(o, extra as Placeable, x, y)
            Unit
        }
        1 -> {
            val available = (o as Offset).packedValue
            val logic = target as ScrollingLogic
            val dispatcher = logic.dispatcherState.value as NestedScrollDispatcher
            val parent = dispatcher.parent
            // A parent gets the first claim on the available delta, with param passed as the
            // scroll source. Without a parent nothing is pre-consumed and the whole delta stays
            // available.
            val preConsumed: Long = if (parent != null) parent.onPreScroll(param, available) else Offset.Zero
            val remaining = Offset.minus(available, preConsumed)
            val scrollScope = extra as ScrollScope
            val reverse = logic.reverseDirection
            // When the direction is reversed, the remainder is negated before scrollBy and the
            // consumed value is negated again afterwards, so the value reported upward keeps the
            // caller's sign.
            val consumedRaw = logic.toAxisOffset(scrollScope.scrollBy(logic.toAxisValue(if (reverse) Offset.times(-1.0f, remaining) else remaining)))
            val consumed = if (reverse) Offset.times(-1.0f, consumedRaw) else consumedRaw
            // Whatever the own scroll left over is offered to the parent after the scroll.
            val postConsumed = dispatcher.dispatchPostScroll(consumed, Offset.minus(remaining, consumed), param)
            // The result is the sum of all three consumptions: pre 10, own 30 and post 5 give 45
            // consumed.
            val total = Offset.plus(Offset.plus(preConsumed, consumed), postConsumed)
            Offset(total)
        }
        2 -> {
            if (o === target as DerivedState) throw IllegalStateException("A derived state calculation cannot read itself".toString())
            // Only StateObject reads are tracked; any other value read by the calculation is
            // ignored.
            if (o is StateObject) {
                val level = DerivedCalculation.nestedLevel.get()!!
                val intValue = (level as Number).toInt()
                val readLevels = extra as IdentityMap
                // Each state keeps the smallest relative depth seen, which is the current nesting
                // level minus the base level in param. A read at level 3 with base 1 stores 2,
                // unless an earlier read already stored less; a first read compares against
                // Int.MAX_VALUE.
                val previous = readLevels.get(o) as Int?
                readLevels.set(o, min(intValue - param, previous ?: Int.MAX_VALUE))
            }
            Unit
        }
        3 -> {
            val composition = o as ControlledComposition
            val scope = target as RecomposeScope
            // Cleanup runs only while the scope's current token still equals param; otherwise this
            // callback does nothing.
            if (scope.currentToken == param) {
                val instances = extra as IdentityIntMap
                // It also requires the map to equal the scope's tracked map and the composition to
                // be a concrete Composition.
                if (instances == scope.trackedInstances && composition is Composition) {
                    val count = instances.size
                    var kept = 0
                    // One pass compacts the map. Entries whose token differs from param lose their
                    // observation, and entries that match are moved down to index kept, so their
                    // order is preserved.
                    for (index in 0 until count) {
                        val instance = instances.keys[index] as Any
                        val token = instances.values[index]
                        val remove = token != param
                        if (remove) {
                            val impl = composition as Composition
                            val observations = impl.observations
                            observations.remove(instance, scope)
                            val derived = instance as? DerivedState
                            if (derived != null) {
                                // A derived state that nothing observes any more is also dropped
                                // from the composition's derived-state set.
                                if (!observations.contains(derived)) impl.derivedStates.removeKey(derived)
                                val dependencies = scope.trackedDependencies
                                if (dependencies != null) {
                                    // The derived state is removed from the dependency map by
                                    // shifting later keys and values one slot left and clearing
                                    // the last slot. With size 4 and found at 1, slots 2..3 move
                                    // to 1..2 and slot 3 is nulled.
                                    val found = dependencies.find(derived)
                                    if (found >= 0) {
                                        val values = dependencies.values as Array<Any?>
                                        val size = dependencies.size
                                        val keys = dependencies.keys as Array<Any?>
                                        val next = found + 1
                                        ArrayOps.copyRange(found, next, size, keys, keys)
                                        ArrayOps.copyRange(found, next, size, values, values)
                                        val last = size - 1
                                        keys[last] = null
                                        values[last] = null
                                        dependencies.size = last
                                    }
                                    // An emptied dependency map is detached from the scope.
                                    if (dependencies.size == 0) scope.trackedDependencies = null
                                }
                            }
                        }
                        if (!remove) {
                            if (kept != index) {
                                instances.keys[kept] = instance
                                instances.values[kept] = token
                            }
                            kept++
                        }
                    }
                    val oldSize = instances.size
                    // Key slots past kept are nulled, so the removed instances are no longer
                    // referenced from the array.
                    for (index in kept until oldSize) instances.keys[index] = null
                    instances.size = kept
                    // A map left empty is detached from the scope.
                    if (kept == 0) scope.trackedInstances = null
                }
            }
            Unit
        }
        4 -> {
            val grid = o as LazyGridScope
            val state = target as UiState
            // Loading and error both show a single placeholder cell, while an empty state adds
            // nothing to the grid.
            val loadingOrError = state == LoadingState || state is ErrorState
            val intervals = grid.intervals
            if (loadingOrError) {
                val placeholder = ItemContent.placeholder
                val span = IndexedLambda(3, PlaceholderSpec)
                val contentType = ContentTypeLambda(4, null)
                val item = ComposableLambdas.create(ContentWrapper(placeholder, 1), true, -1504808184)
                // The placeholder interval holds one item with its own span lambda, so
                // hasCustomSpans is set.
                intervals.addInterval(1, GridInterval(null, span, contentType, item))
                grid.hasCustomSpans = true
            } else if (state is EmptyState) {
            } else if (state is SuccessState) {
                // Success adds one interval covering every item in the page, keyed through the id
                // selector, and passes param and the extra function to each cell's content.
                val list = (state.data as ItemPage).items
                val itemAction = extra as Function2<*, *, *>
                val keySelector = KeySelector.byId
                val size = list.size
                val keys = KeyedListLambda(keySelector, list, 4)
                val item = ComposableLambdas.create(ItemCellContent(list, itemAction, param, 0), true, 699646206)
                intervals.addInterval(size, GridInterval(keys, grid.defaultSpan, ContentTypeLambda(4, null), item))
            }
            Unit
        }
        else -> {
            val event: KeyEvent = (o as KeyEventWrapper).nativeEvent
            var handled = false
            // key-down of KEYCODE_DEL (67) while the text is empty
            if (KeyEvents.typeOf(event) == 2 && event.keyCode == 67) {
                val text = extra as ValueState
                val policy: MutationPolicy = Policies.structural
                // Focus moves in direction param only when the text is empty, and the event is
                // then marked as handled.
                if ((text.value as String).length == 0) {
                    (target as FocusOwner).moveFocus(param)
                    handled = true
                }
            }
            // Any other key or event type, or text that is not empty, returns false.
            handled
        }
    }
}
