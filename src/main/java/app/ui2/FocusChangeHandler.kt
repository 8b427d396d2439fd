/*
 * Reacts to focus changes on a focusable element. It records the focus flag, pins or releases a
 * lazy-layout item, and launches a coroutine that updates the focus interactions. When focus is
 * gained, it pins resolvedContentModifier and keeps it in requestFocusRequest, so that a later
 * loss releases the same item. When focus is lost, it runs pendingRequestCoroutine.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import lazylayout.PinnableItem
import androidx.compose.foundation.relocation.BringIntoViewRequester

class FocusChangeHandler(
    private val resolvedContentModifier: PinnableItem?,
    private val scope: CoroutineScope,
    private val isFocused: MutableState<Boolean>,
    private val requestFocusRequest: MutableState<PinnableItem?>,
    private val pendingFocusRequest: MutableState<FocusInteraction.Focus?>,
    private val pendingRequests: MutableInteractionSource?,
    private val focusManager: BringIntoViewRequester
) : (FocusState) -> Unit {

    override fun invoke(it: FocusState) {
        isFocused.value = it.isFocused
        val block: suspend CoroutineScope.() -> Unit
        when {
            // Reads back the flag written just above, so the branch follows the newest FocusState.
            FocusStateHelper.isFocused(isFocused) -> {
                val requester = resolvedContentModifier
                requester?.pin()
                requestFocusRequest.value = requester
                block = { focusGainedCoroutine(pendingFocusRequest, pendingRequests, focusManager) }
            }
            else -> {
                // Releases whatever was pinned on the last gain and then clears it, so a second
                // loss event releases nothing.
                requestFocusRequest.value?.release()
                requestFocusRequest.value = null
                block = { pendingRequestCoroutine(pendingRequests, pendingFocusRequest) }
            }
        }
        scope.launch(block = block)
    }
}
