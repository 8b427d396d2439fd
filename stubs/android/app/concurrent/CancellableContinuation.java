// Stands in for kotlinx.coroutines' CancellableContinuationImpl under its shrunk name; the callers pass the resume mode first.
package app.concurrent;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class CancellableContinuation extends CancellableContinuationImpl {
    public CancellableContinuation(int resumeMode, Continuation delegate) {
        super(delegate, resumeMode);
    }
}
