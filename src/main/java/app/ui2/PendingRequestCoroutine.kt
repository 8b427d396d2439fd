package app.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.foundation.interaction.FocusInteraction.Focus as FocusGained
import androidx.compose.foundation.interaction.FocusInteraction.Unfocus as FocusLost
import androidx.compose.foundation.interaction.MutableInteractionSource as InteractionEmitter

@Suppress("NOTHING_TO_INLINE")
internal suspend inline fun pendingRequestCoroutine(
    pendingRequests: InteractionEmitter?,
    pendingFocusRequest: MutableState<FocusGained?>
) {
    // Emits FocusLost for a pending FocusGained, then clears it. Does nothing when nothing is
    // pending.
    pendingFocusRequest.value?.let {
        val focusRequest = FocusLost(it)
        pendingRequests?.emit(focusRequest)
        pendingFocusRequest.value = null
    }
}
