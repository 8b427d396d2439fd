/*
 * Ends a pending press. If stateHolder holds a Press, a Release is emitted when isCompact is true
 * and a Cancel otherwise; the holder is then cleared, so a repeated call does nothing.
 */
package app.state

import androidx.compose.runtime.MutableState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction

internal class StateValueCollector(
    private val collector: MutableInteractionSource?,
    private val stateHolder: MutableState<PressInteraction.Press?>,
    private val isCompact: Boolean
) {
    suspend operator fun invoke() {
        stateHolder.value?.let { state ->
            val event = if (isCompact) PressInteraction.Release(state) else PressInteraction.Cancel(state)
            // When collector is null, no event is sent, but the holder is still cleared.
            collector?.emit(event)
            stateHolder.value = null
        }
    }
}
