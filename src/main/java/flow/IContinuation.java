/*
 * Resume frame for FlowHolder.stepI with two spare Object slots, first and second; invokeSuspend
 * saves the result, sets the sign bit of label and hands this frame back to stepI.
 */
package flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class IContinuation extends ContinuationImpl {
    public final FlowHolder holder;

    public Object result;
    public Object first;
    public Object second;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return holder.stepI(this);
    }

    public IContinuation(FlowHolder holder, Continuation continuation) {
        super(continuation);
        this.holder = holder;
    }
}
