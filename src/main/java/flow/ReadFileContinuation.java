/*
 * Resume frame for FlowHolder.readFile that can keep a FileInputStream and an owner between
 * resumptions; invokeSuspend saves the result, sets the sign bit of label and calls readFile again
 * with this frame.
 */
package flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.io.FileInputStream;

public final class ReadFileContinuation extends ContinuationImpl {
    public final FlowHolder holder;

    public Object result;
    public int label;
    public FlowHolder owner;
    public FileInputStream input;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return holder.readFile(this);
    }

    public ReadFileContinuation(FlowHolder holder, Continuation continuation) {
        super(continuation);
        this.holder = holder;
    }
}
