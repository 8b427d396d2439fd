package app.state

import j0.h1_2
import w.m_2
import w.n_2
import w.o_2
import w.p_2

internal class StateValueCollector(
    private val collector: m_2?,
    private val stateHolder: h1_2<o_2?>,
    private val isCompact: Boolean
) {
    suspend operator fun invoke() {
        stateHolder.value?.let { state ->
            val event = if (isCompact) p_2(state) else n_2(state)
            collector?.a(event)
            // Cleared even when collector is null, so a pending state is never emitted twice.
            stateHolder.value = null
        }
    }
}
