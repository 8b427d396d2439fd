/*
 * Ends a pending focus interaction. If a Focus is pending, it emits the matching Unfocus to the
 * interaction source (when one exists) and clears the pending value; with nothing pending it does
 * nothing.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource

@Suppress("NOTHING_TO_INLINE")
internal suspend inline fun pendingRequestCoroutine(
    pendingRequests: MutableInteractionSource?,
    pendingFocusRequest: MutableState<FocusInteraction.Focus?>
) {
    pendingFocusRequest.value?.let {
        val focusRequest = FocusInteraction.Unfocus(it)
        pendingRequests?.emit(focusRequest)
        pendingFocusRequest.value = null
    }
}
