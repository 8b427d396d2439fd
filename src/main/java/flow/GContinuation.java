/*
 * Resume frame for FlowHolder.stepG; each resumption writes the result into result, ORs the sign
 * bit into label and returns whatever stepG returns for this frame.
 */
package flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GContinuation extends ContinuationImpl {
    public final FlowHolder holder;

    public int label;
    public Object result;
    public FlowHolder owner;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return holder.stepG(this);
    }

    public GContinuation(FlowHolder holder, Continuation continuation) {
        super(continuation);
        this.holder = holder;
    }
}
