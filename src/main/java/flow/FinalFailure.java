/*
 * Terminal FlowState carrying the throwable that ended a flow; the constructor rejects a null
 * throwable.
 */
package flow;

public final class FinalFailure extends FlowState {
    public final Throwable finalException;

    public FinalFailure(Throwable finalException) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(finalException, "finalException");
        this.finalException = finalException;
    }
}
