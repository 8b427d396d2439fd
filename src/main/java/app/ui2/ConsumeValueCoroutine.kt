package app.ui2

import androidx.compose.foundation.interaction.HoverInteraction.Exit as EndInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource as InteractionEmitter
import androidx.compose.foundation.interaction.HoverInteraction.Enter as StartInteraction
import androidx.compose.runtime.MutableState as StateHolder

/** Emits the end event for the interaction held in [valueToSet], then clears it. */
suspend fun consumeValueCoroutine(
    valueToSet: StateHolder<StartInteraction?>,
    emitter: InteractionEmitter?
) {
    val eventId = valueToSet.value?.let { EndInteraction(it) }
    if (eventId != null) {
        emitter?.emit(eventId)
        // The value is cleared even when emitter is null, so a later call never emits for the same
        // interaction.
        valueToSet.value = null
    }
}
