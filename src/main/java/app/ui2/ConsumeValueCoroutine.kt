package app.ui2

import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MutableState

/** Emits the end event for the interaction held in [valueToSet], then clears it. */
suspend fun consumeValueCoroutine(
    valueToSet: MutableState<HoverInteraction.Enter?>,
    emitter: MutableInteractionSource?
) {
    val eventId = valueToSet.value?.let { HoverInteraction.Exit(it) }
    if (eventId != null) {
        emitter?.emit(eventId)
        // The value is cleared even when emitter is null, so a later call never emits for the same
        // interaction.
        valueToSet.value = null
    }
}
