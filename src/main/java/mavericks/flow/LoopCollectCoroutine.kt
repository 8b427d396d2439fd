package mavericks.flow

import com.airbnb.mvrx.MavericksState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

/**
 * Keeps flushing the store's queues for as long as the scope stays active.
 */
internal fun <S : MavericksState> StateStore<S>.flushWhileActive(): suspend CoroutineScope.() -> Unit = {
    while (isActive) {
        // isActive is checked between passes, so cancellation stops the loop after the current
        // flush.
        flushQueuesOnce()
    }
}
