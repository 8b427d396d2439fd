/*
 * Continuation used when configureWebView suspends. Resuming stores the result, sets the sign bit
 * of resumeState while keeping its lower bits, and calls configureWebView again with this same
 * continuation and a null first argument.
 */
package app.webview;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class LoadStateContinuation extends ContinuationImpl {
    public Object result;
    public int resumeState;
    public final WebViewController owner;

    public LoadStateContinuation(WebViewController owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        resumeState |= Integer.MIN_VALUE;
        return owner.configureWebView(null, this);
    }
}
