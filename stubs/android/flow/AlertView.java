// Stands in for DataStore's Data state (internal to that library): the data was read.
package flow;

/**
 * The stored data has been read; value holds it.
 */
public final class AlertView extends FlowState {
    public final Object value;

    public AlertView(Object value) {
        this.value = value;
    }
}
