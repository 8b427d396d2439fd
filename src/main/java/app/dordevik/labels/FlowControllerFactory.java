/*
 * Holds a reference to either a PaymentSheetComponent (kind 0) or an ActivityComponent (kind 1).
 * The pending task and result sink are not set by any constructor and stay null until other code
 * assigns them.
 */
package app.dordevik.labels;

import channels.ResultSink;

import tasks.PendingTask;

public final class FlowControllerFactory implements FlowComponentFactory {
    public int kind;

    public final Object payload;
    public PendingTask pendingTask;
    public ResultSink sink;

    public FlowControllerFactory(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    public FlowControllerFactory(PaymentSheetComponent component) {
        this(0, component);
    }

    public FlowControllerFactory(ActivityComponent component) {
        this(1, component);
    }
}
