package app.ui2

import kotlin.jvm.internal.Lambda
import semantics.AccessibilityAction
import semantics.ScrollAxisRange
import semantics.SemanticsActions
import semantics.SemanticsConfiguration
import semantics.SemanticsDelegates
import semantics.SemanticsProperties
import semantics.SemanticsPropertyReceiver
import support.CoroutineContext

/**
 * Adds scroll semantics to the receiver: an axis range and, optionally, a scrollBy action.
 */
class SemanticsLambda(
    val inputEnabled: Boolean,
    val isSelected: Boolean,
    val hasClickAction: Boolean,
    val state: ScrollStateProvider,
    scope: CoroutineContext,
) : Lambda<Any?>(1), (Any?) -> Any? {
    val scope: Any = scope

    override fun invoke(p1: Any?): Any? {
        val semantics = p1 as SemanticsPropertyReceiver

        val frame = ScrollAxisRange(ScrollValueLambda(state, 0), ScrollValueLambda(state, 1), inputEnabled)
        val properties = SemanticsDelegates.properties
        // isSelected picks the vertical axis range; otherwise the horizontal one is set.
        if (isSelected) {
            SemanticsProperties.verticalScrollAxisRange.setValue(semantics, SemanticsDelegates.properties[7], frame)
        } else {
            SemanticsProperties.horizontalScrollAxisRange.setValue(semantics, SemanticsDelegates.properties[6], frame)
        }
        // A scrollBy action is added only when hasClickAction is true.
        if (hasClickAction) {
            val scrollAction = ScrollByAction(scope as CoroutineContext, isSelected, state)
            val actionKey = SemanticsActions.scrollBy
            val action = AccessibilityAction(null, scrollAction)
            (semantics as SemanticsConfiguration).set(actionKey, action)
        }
        return Unit
    }
}
