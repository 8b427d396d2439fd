/*
 * Resume frame for the static m1_2.p: it keeps the m1_2 instance, and on resumption saves the
 * result, sets the sign bit of label and calls p again with the store, two nulls and this frame.
 */
package flow;

import com.solretix.auth.m1_2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.io.Serializable;
import java.util.Iterator;

public final class ContinuationP extends ContinuationImpl {
    public final m1_2 store;

    public Object result;
    public int label;
    public Serializable key;
    public Iterator iterator;

    public ContinuationP(final m1_2 store, final Continuation continuation) {
        super(continuation);
        this.store = store;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return m1_2.p(this.store, null, null, this);
    }
}
