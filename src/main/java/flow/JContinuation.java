/*
 * Resume frame for FlowHolder.stepJ holding two Object slots and an owner; on resumption it saves
 * the result, sets the sign bit of label and calls stepJ with this frame followed by two nulls.
 */
package flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class JContinuation extends ContinuationImpl {
    public final FlowHolder holder;

    public Object result;
    public Object first;
    public FlowHolder owner;
    public Object second;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return holder.stepJ(this, null, null);
    }

    public JContinuation(FlowHolder holder, Continuation continuation) {
        super(continuation);
        this.holder = holder;
    }
}
