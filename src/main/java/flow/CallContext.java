package flow;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import zq.q_2;
import zq.r_2;

public final class CallContext extends PaymentFragment {
    public final CoroutineContext callerContext;
    public final q_2 state;
    public final FlowState previous;
    public final Function2 context;

    public CallContext(Function2 context, r_2 state, FlowState previous,
                       CoroutineContext callerContext) {
        super();
        // Only callerContext goes through this check call; context, state and previous are stored
        // as passed.
        zm.b_2.O("callerContext", callerContext);
        this.context = context;
        this.state = state;
        this.previous = previous;
        this.callerContext = callerContext;
    }
}
