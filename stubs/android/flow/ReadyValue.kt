// Stands in for DataStore's ReadException state (internal to that library): the last read failed.
package flow

/**
 * The last read failed with readException; a new read may be tried.
 */
class ReadyValue(val readException: Throwable) : FlowState()
