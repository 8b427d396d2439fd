/*
 * Closes a sheet and runs an optional callback once a captured async state turns out to be an
 * EmptyAsync. The class is a two-argument suspend block. invoke builds a fresh copy through
 * create, bound to the given completion, and runs that copy's body at once with
 * EmptyResult.INSTANCE. The scope argument is cast but not stored. The body never suspends and
 * returns EmptyResult.INSTANCE whatever the state is.
 */
package app.dordevik.ui;

import androidx.compose.ui.platform.f1_2;

import async.AsyncState;
import mavericks.flow.EmptyAsync;

import continuations.Resumable;

import controllers.BottomSheetController;
import controllers.SheetController;

import core.EmptyResult;

import functions.Lambda2;

import lambdas.SuspendBlock;

import suspension.SuspendState;

import tasks.TaskScope;

/**
 * Closes the controller and runs the finish callback once the state is an {@link EmptyAsync}.
 */
public final class CloseOnSuccessCoroutine extends SuspendBlock implements
        Lambda2 {
    public final AsyncState state;
    public final BottomSheetController dismissHandler;
    public final f1_2 onFinished;

    public CloseOnSuccessCoroutine(AsyncState state, BottomSheetController dismissHandler, f1_2 onFinished,
            Resumable completion) {
        super(2, completion);
        this.state = state;
        this.dismissHandler = dismissHandler;
        this.onFinished = onFinished;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The first argument must be a TaskScope and the second a Resumable, or the casts throw
        // before the body runs.
        return ((CloseOnSuccessCoroutine) create((TaskScope) scope, (Resumable) completion)).invokeSuspend(
                EmptyResult.INSTANCE);
    }

    @Override
    public final Resumable create(Object value, Resumable completion) {
        return new CloseOnSuccessCoroutine(state, dismissHandler, onFinished, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
        com.bumptech.glide.f_2.G0(result);
        if (state instanceof EmptyAsync) {
            ((SheetController) dismissHandler).close(true, true);
            // The close happens before the callback, so the callback always sees the sheet already
            // closed.
            f1_2 finished = onFinished;
            // A null onFinished is allowed, and then only the sheet is closed.
            if (finished != null) {
                finished.a();
            }
        }

        return EmptyResult.INSTANCE;
    }
}
