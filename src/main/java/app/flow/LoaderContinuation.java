/*
 * Holds the state of a suspended MappedFlowCollector.emit call. On resume it stores the result,
 * marks the label and calls emit again with itself, so emit can carry on from the step where it
 * stopped.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import mavericks.flow.MappedFlowCollector;

public final class LoaderContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MappedFlowCollector collector;

    public LoaderContinuation(MappedFlowCollector collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flags the label so the suspended call knows it is being resumed
        label |= Integer.MIN_VALUE;
        // Passes a null value, because the resumed emit works from the state stored in this
        // object.
        return collector.emit(null, this);
    }
}
