/*
 * Resume frame for FlowHolder.writeFile with room for the target File and two FileOutputStream
 * fields; on resumption it saves the result, sets the sign bit of label and calls writeFile with a
 * null first argument and this frame.
 */
package flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.io.File;
import java.io.FileOutputStream;

public final class WriteFileContinuation extends ContinuationImpl {
    public final FlowHolder holder;

    public File file;
    public FlowHolder owner;

    public FileOutputStream output;

    public FileOutputStream backupOutput;

    public int label;
    public Object result;

    public WriteFileContinuation(FlowHolder holder, Continuation continuation) {
        super(continuation);
        this.holder = holder;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return holder.writeFile(null, this);
    }
}
