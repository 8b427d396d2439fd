package flow

internal object StateCollector {

    suspend fun collect(
        store: StateStore,
        collected: Any?
    ) {
        // Messages that are neither PendingState nor ReadRequest are ignored.
        if (collected is PendingState) {
            when (val s = store.state.value) {
                is AlertView -> Unit
                // Only re-read when the failure is still the one the message was sent for.
                is ReadyValue -> if (s === collected.lastState) store.read()
                // Nothing has been read yet, so a read always starts here.
                UninitializedValue -> store.read()
                is FinalFailure -> error("Can't read in final state.")
                else -> Unit
            }
        } else if (collected is CallContext) {
            store.handleUpdate(collected)
        }
    }
}
