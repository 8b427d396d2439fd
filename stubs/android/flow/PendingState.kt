// Stands in for DataStore's Message.Read (internal to that library): a request to read the data again.
package flow

/**
 * Asks the store to read; lastState is the state the sender saw.
 */
class PendingState(val lastState: FlowState?) : PaymentFragment()
