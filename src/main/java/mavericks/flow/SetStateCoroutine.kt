package mavericks.flow

import com.airbnb.mvrx.MavericksState

/**
 * Applies a reducer to the store's state and emits the result when it differs from the current state.
 */
internal fun <S : MavericksState> StateStore<S>.reduceAndEmit(): suspend (S.() -> S) -> Unit = { reducer ->
    val newState = state.reducer()
    if (newState != state) {
        // Equal states are dropped, so collectors never see a repeated emission.
        state = newState
        stateFlow.emit(newState)
    }
}
