/*
 * Suspend predicate over FlowState values: each invocation builds a fresh instance through create,
 * stores the state argument in current and runs invokeSuspend at once, which returns a Boolean
 * comparing that state with the expected one fixed at construction.
 */
package flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class StateChangeCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FlowState expected;
    public Object current;

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result passed in is rethrown before any comparison.
        kotlin.ResultKt.throwOnFailure(result);
        FlowState current = (FlowState) this.current;
        FlowState expected = this.expected;

        // True only for the very same instance (reference equality), and never when expected is an
        // AlertView or a FinalFailure, whatever current is.
        return (!(expected instanceof AlertView))
                && (!(expected instanceof FinalFailure))
                && current == expected;
    }

    @Override
    public final Object invoke(Object state, Object continuation) {
        return ((StateChangeCheck) create((FlowState) state, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public StateChangeCheck(FlowState flowState, Continuation continuation) {
        super(2, continuation);
        this.expected = flowState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        StateChangeCheck stateChangeCheck = new StateChangeCheck(this.expected, continuation);
        stateChangeCheck.current = value;
        return stateChangeCheck;
    }
}
