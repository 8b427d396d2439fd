/*
 * Immutable carrier of PaymentFragment type that bundles a two-argument function, a
 * CompletableDeferred, the prior FlowState and the caller's CoroutineContext.
 */
package flow;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CompletableDeferred;

public final class CallContext extends PaymentFragment {
    public final CoroutineContext callerContext;
    public final CompletableDeferred state;
    public final FlowState previous;
    public final Function2 context;

    public CallContext(Function2 context, CompletableDeferred state, FlowState previous,
                       CoroutineContext callerContext) {
        super();
        // Only callerContext is rejected when null; the other three arguments are stored as given.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callerContext, "callerContext");
        this.context = context;
        this.state = state;
        this.previous = previous;
        this.callerContext = callerContext;
    }
}
