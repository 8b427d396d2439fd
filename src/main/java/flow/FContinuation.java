/*
 * Resume frame for FlowHolder.stepF: invokeSuspend stores the incoming result, sets the sign bit
 * of label while keeping its low bits, then calls stepF with this frame.
 */
package flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FContinuation extends ContinuationImpl {
    public final FlowHolder holder;

    public int label;
    public Object result;
    public FlowHolder owner;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return holder.stepF(this);
    }

    public FContinuation(FlowHolder holder, Continuation continuation) {
        super(continuation);
        this.holder = holder; }
}
