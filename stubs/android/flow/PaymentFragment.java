// Stands in for DataStore's Message, the base of the requests sent to its data store (internal to that library).
package flow;

/**
 * A request sent to the store: a read, or an update (CallContext).
 */
public abstract class PaymentFragment {
}
