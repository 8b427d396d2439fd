/*
 * Holds the state of a suspended CoroutineBranch.invokeSuspend call. On resume it stores the
 * result, marks the label and re-enters that method with itself, so it carries on from the saved
 * step.
 */
package app.flow;

import app.continuation.Continuation;
import app.coroutines.ContinuationImpl;
import app.flow2.CoroutineBranch;

public final class ProcessorContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CoroutineBranch branch;

    public ProcessorContinuation(CoroutineBranch branch, Continuation completion) {
        super(completion);
        this.branch = branch;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flags the label so the suspended call knows it is being resumed
        label |= Integer.MIN_VALUE;
        // Passes a null value, because the resumed call reads its state from this object.
        return branch.invokeSuspend(null, this);
    }
}
