/*
 * Calls refresh() on a captured RefreshController when run as a two-argument suspend lambda.
 * invoke builds a fresh copy bound to the given completion through create and runs its body at
 * once with Unit. The scope argument is cast to CoroutineScope but not kept. The body never
 * suspends and returns Unit.
 */
package app.dordevik.ui;

import kotlin.coroutines.Continuation;

import controllers.RefreshController;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

public final class RefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RefreshController refreshable;

    public RefreshCoroutine(RefreshController refreshable, Continuation completion) {
        super(2, completion);
        this.refreshable = refreshable;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((RefreshCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(
                Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new RefreshCoroutine(refreshable, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows when the incoming result holds a failure, so refresh runs only
        // after a successful resume.
        kotlin.ResultKt.throwOnFailure(result);
        refreshable.refresh();
        return Unit.INSTANCE;
    }
}
