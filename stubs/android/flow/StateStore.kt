// Stands in for DataStore's single-process data store, whose members are private to that library.
package flow

import kotlinx.coroutines.flow.StateFlow

/**
 * The store the request handlers act on: its current state, a read, an update and a write.
 */
interface StateStore {
    val state: StateFlow<FlowState>

    suspend fun read()

    suspend fun handleUpdate(update: CallContext)

    suspend fun setValue(value: Any?)
}
