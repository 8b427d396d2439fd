package app.state

import androidx.compose.runtime.MutableState as h1_2
import androidx.compose.foundation.interaction.MutableInteractionSource as m_2
import androidx.compose.foundation.interaction.PressInteraction.Cancel as n_2
import androidx.compose.foundation.interaction.PressInteraction.Press as o_2
import androidx.compose.foundation.interaction.PressInteraction.Release as p_2

internal class StateValueCollector(
    private val collector: m_2?,
    private val stateHolder: h1_2<o_2?>,
    private val isCompact: Boolean
) {
    suspend operator fun invoke() {
        stateHolder.value?.let { state ->
            val event = if (isCompact) p_2(state) else n_2(state)
            collector?.emit(event)
            // Cleared even when collector is null, so a pending state is never emitted twice.
            stateHolder.value = null
        }
    }
}
