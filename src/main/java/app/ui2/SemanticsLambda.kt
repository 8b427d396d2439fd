/*
 * Fills a semantics receiver with a scroll axis range over the given ScrollState, set on the
 * vertical axis when isSelected is true and on the horizontal axis otherwise. When hasClickAction
 * is set, it also adds a ScrollBy accessibility action that scrolls through the stored coroutine
 * scope.
 */
package app.ui2

import kotlin.jvm.internal.Lambda
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.ScrollAxisRange
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.horizontalScrollAxisRange
import androidx.compose.ui.semantics.verticalScrollAxisRange
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import kotlinx.coroutines.CoroutineScope

class SemanticsLambda(
    val inputEnabled: Boolean,
    val isSelected: Boolean,
    val hasClickAction: Boolean,
    val state: androidx.compose.foundation.ScrollState,
    scope: CoroutineScope,
) : Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * Stored as Any and cast back to CoroutineScope only when the scroll action is built.
     */
    val scope: Any = scope

    override fun invoke(p1: Any?): Any? {
        val semantics = p1 as SemanticsPropertyReceiver

        // inputEnabled becomes the range's third argument, and the range is set on one axis only.
        val frame = ScrollAxisRange(ScrollValueLambda(state, 0), ScrollValueLambda(state, 1), inputEnabled)
        if (isSelected) {
            semantics.verticalScrollAxisRange = frame
        } else {
            semantics.horizontalScrollAxisRange = frame
        }
        if (hasClickAction) {
            val scrollAction = ScrollByAction(scope as CoroutineScope, isSelected, state)
            val actionKey = SemanticsActions.ScrollBy
            val action = AccessibilityAction(null, scrollAction)
            (semantics as SemanticsConfiguration).set(actionKey, action)
        }
        return Unit
    }
}
