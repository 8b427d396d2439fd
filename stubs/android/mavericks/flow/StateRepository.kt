// Stands in for Mavericks' MavericksRepository: the owner of a state store that reducers are sent to.
package mavericks.flow

import com.airbnb.mvrx.MavericksState

/**
 * Sends reducers to its [stateStore].
 */
open class StateRepository<S : MavericksState>(val stateStore: StateStore<S>) {

    fun setState(reducer: S.() -> S) {
        stateStore.setState(reducer)
    }
}
