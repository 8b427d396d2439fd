/*
 * Serves as a Flow whose collect behaviour is chosen by the type number given at construction. For
 * types 0 to 13 it collects the single source flow through a wrapping collector built from the
 * downstream collector and the argument. For type 14 and above it hands an array of flows to
 * Intrinsics.combine, with the argument as a two- or three-parameter function. Every branch passes
 * the suspension marker through unchanged and otherwise returns Unit, which keeps the usual
 * suspending-call contract.
 */
package app.flow;

import address.search.AddressDetail;
import address.search.AddressResult;
import address.search.AddressSuggestion;
import address.search.BorderStroke;
import address.search.SearchFilter;
import address.search.SearchResultsCollector;

import app.arrays.ArrayFactory;
import app.combine.Wrapper;
import app.common.Unit;
import app.continuation.Continuation;
import app.flow2.CoroutineBranch;
import app.functions.Function2;
import app.functions.Function3;
import app.intrinsics.CoroutineSingletons;
import app.provider.Intrinsics;
import app.segment.Segment;
import app.state.State;
import app.stream.Flow;
import app.stream.FlowCollector;
import app.suggest.Suggestion;

import scan.ui.ScanMode;
import scan.ui.ScanPage;
import scan.ui.ScanQuality;
import scan.ui.ScanResult;
import scan.ui.ScanSource;

import ui.autofill.AutofillOption;

/**
 * source and argument are stored untyped, and only the type number decides how they are cast, so a
 * mismatch shows up as a ClassCastException when collect runs.
 */
public final class CollectDispatcher implements Flow {
    /**
     * 0 to 13 wrap a single flow, 14 combines with a Function2, and every other value, negatives
     * included, combines with a Function3.
     */
    public final int type;
    /**
     * A Flow for types 0 to 13, and a Flow array for all others.
     */
    public final Object source;
    /**
     * Goes into the wrapping collector for the single-flow types, and is the combining function
     * for the others.
     */
    public final Object argument;

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // The array factory is used only by the two combine branches.
        ArrayFactory arrayFactory = ArrayFactory.INSTANCE;
        Object unit = Unit.INSTANCE;
        int type = this.type;
        Object argument = this.argument;
        Object source = this.source;
        switch (type) {
            case 0:
                {
                    // Each single-flow case passes CoroutineBranch its own fixed number along with
                    // the cast argument; these numbers do not equal the type, for example type 0
                    // passes 2 and type 1 passes 4.
                    Object result = ((Flow) source).collect(new CoroutineBranch(collector, 2, (State) argument), continuation);
                    // The comparison is by identity, so any result other than the suspension
                    // marker is replaced by Unit.
                    return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
                }
            case 1:
                {
                    Object result = ((Flow) source).collect(new CoroutineBranch(collector, 4, (Segment) argument), continuation);
                    return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
                }
            case 2:
                {
                    Object result = ((Flow) source).collect(new CoroutineBranch(collector, 6, (AutofillOption) argument), continuation);
                    return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
                }
            case 3:
                {
                    Object result = ((Flow) source).collect(new CoroutineBranch(collector, 7, (Suggestion) argument), continuation);
                    return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
                }
            case 4:
                {
                    Object result = ((Flow) source).collect(new CoroutineBranch(collector, 8, (ScanSource) argument), continuation);
                    return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
                }
            case 5:
                {
                    Object result = ((Flow) source).collect(new CoroutineBranch(collector, 9, (ScanPage) argument), continuation);
                    return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
                }
            case 6:
                {
                    Object result = ((Flow) source).collect(new CoroutineBranch(collector, 10, (ScanQuality) argument), continuation);
                    return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
                }
            case 7:
                {
                    Object result = ((Flow) source).collect(new CoroutineBranch(collector, 11, (ScanResult) argument), continuation);
                    return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
                }
            case 8:
                {
                    Object result = ((Flow) source).collect(new CoroutineBranch(collector, 12, (ScanMode) argument), continuation);
                    return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
                }
            case 9:
                {
                    // Type 9 is the only single-flow case that wraps the collector in
                    // SearchResultsCollector instead of CoroutineBranch.
                    Object result = ((Flow) source).collect(new SearchResultsCollector(collector, (SearchFilter) argument), continuation);
                    return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
                }
            case 10:
                {
                    Object result = ((Flow) source).collect(new CoroutineBranch(collector, 13, (BorderStroke) argument), continuation);
                    return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
                }
            case 11:
                {
                    Object result = ((Flow) source).collect(new CoroutineBranch(collector, 14, (AddressSuggestion) argument), continuation);
                    return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
                }
            case 12:
                {
                    Object result = ((Flow) source).collect(new CoroutineBranch(collector, 15, (AddressDetail) argument), continuation);
                    return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
                }
            case 13:
                {
                    Object result = ((Flow) source).collect(new CoroutineBranch(collector, 16, (AddressResult) argument), continuation);
                    return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
                }
            case 14:
                {
                    Flow[] flows = (Flow[]) source;
                    // Type 14 builds its Wrapper with the number 5 around a Function2, while the
                    // default builds one with 6 around a Function3.
                    Object result = Intrinsics.combine(continuation, arrayFactory, new Wrapper(null, (Function2) argument, 5), collector, flows);
                    return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
                }
            default:
                {
                    Flow[] flows = (Flow[]) source;
                    Object result = Intrinsics.combine(continuation, arrayFactory, new Wrapper(null, (Function3) argument, 6), collector, flows);
                    return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
                }
        }
    }

    /**
     * The arguments come source, type, argument, which differs from the field order.
     */
    public CollectDispatcher(Object source, int type, Object argument) {
        this.type = type;
        this.source = source;
        this.argument = argument;
    }
}
