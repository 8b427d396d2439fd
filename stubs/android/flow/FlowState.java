// Stands in for DataStore's State, the base of the states its data flow passes through (internal to that library).
package flow;

/**
 * One state of the stored data: not read yet, read, failed to read, or closed for good.
 */
public abstract class FlowState {
}
