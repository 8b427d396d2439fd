package flow

/**
 * Posts the current state as a PendingState event unless it is loading, then starts collection
 * with an update request built around that same state.
 */
internal object StateEmitter {

    suspend fun emit(
        store: StateStore,
        collector: StateCollectorSink
    ) {
        val v = store.state.value
        if (v !is LoadingValue) {
            store.events.send(PendingState(v))
        }

        collector.collectWith(
            UpdateRequest(
                ValueEmitter(
                    0,
                    StaleStateFilter(v, null),
                    store.state
                ),
                0
            )
        )
    }
}
