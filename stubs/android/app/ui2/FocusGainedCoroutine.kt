// Stands in for the focus-gained coroutine of Compose Foundation's focusable.
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
package app.ui2

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.MutableState

/**
 * Ends a focus still pending, emits a new focus and keeps it pending, then brings the focused
 * content into view.
 */
internal suspend fun focusGainedCoroutine(
    pendingFocusRequest: MutableState<FocusInteraction.Focus?>,
    pendingRequests: MutableInteractionSource?,
    focusManager: BringIntoViewRequester
) {
    pendingFocusRequest.value?.let { old ->
        pendingRequests?.emit(FocusInteraction.Unfocus(old))
        pendingFocusRequest.value = null
    }
    val focus = FocusInteraction.Focus()
    pendingRequests?.emit(focus)
    pendingFocusRequest.value = focus
    focusManager.bringIntoView()
}
