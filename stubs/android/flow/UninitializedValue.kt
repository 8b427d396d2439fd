// Stands in for DataStore's UnInitialized state (internal to that library): nothing has been read yet.
package flow

/**
 * Nothing has been read yet.
 */
object UninitializedValue : FlowState()
