package app.dordevik.ui;

import continuations.Resumable;

import controllers.RefreshController;

import core.EmptyResult;

import functions.Lambda2;

import lambdas.SuspendBlock;

import suspension.SuspendState;

import tasks.TaskScope;

/**
 * Asks the controller to refresh each time it runs. It never suspends and always returns the unit
 * result.
 */
public final class RefreshCoroutine extends SuspendBlock implements Lambda2 {
    public final RefreshController refreshable;

    public RefreshCoroutine(RefreshController refreshable, Resumable completion) {
        super(2, completion);
        this.refreshable = refreshable;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((RefreshCoroutine) create((TaskScope) scope, (Resumable) completion)).invokeSuspend(
                EmptyResult.INSTANCE);
    }

    @Override
    public final Resumable create(Object value, Resumable completion) {
        // The scope argument is ignored, and every copy shares the same controller.
        return new RefreshCoroutine(refreshable, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
        com.bumptech.glide.f_2.G0(result);
        refreshable.refresh();
        return EmptyResult.INSTANCE;
    }
}
