// Stands in for Mavericks' CoroutinesStateStore: the current state, the flow of states and the queue of reducers.
package mavericks.flow

import com.airbnb.mvrx.MavericksState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.selects.select

/**
 * Holds the state of one view model. Reducers queued with [setState] run one at a time in
 * [flushQueuesOnce].
 */
class StateStore<S : MavericksState>(initialState: S) {
    var state: S = initialState

    /** Replays the latest state to each new collector. */
    val stateFlow = MutableSharedFlow<S>(replay = 1).apply { tryEmit(initialState) }

    private val setStateChannel = Channel<S.() -> S>(capacity = Channel.UNLIMITED)

    fun setState(reducer: S.() -> S) {
        setStateChannel.trySend(reducer)
    }

    /** Waits for the next queued reducer and applies it. */
    suspend fun flushQueuesOnce() {
        val apply = reduceAndEmit()
        select<Unit> {
            setStateChannel.onReceive { apply(it) }
        }
    }
}
