/*
 * Coroutine body, runnable as a two-argument function, that writes a new FieldValue into a
 * MutableState when showLoading is false. When showLoading is true it leaves the state untouched.
 * Either way it finishes in one step and returns Unit.
 */
package app.payment3;

import app.dispatch.FieldValue;

import core.Unit;

import coroutines.Resumable;

import functions.Function2;

import intrinsics.SuspendState;

import runtime.CoroutineContext;

import state.MutableState;

import suspension.SuspendBlock;

public final class SetLoadingContinuation extends SuspendBlock implements Function2 {
    public final boolean showLoading;
    public final MutableState stateHolder;

    public SetLoadingContinuation(boolean showLoading, MutableState mutableState, Resumable continuation) {
        super(2, continuation);
        this.showLoading = showLoading;
        this.stateHolder = mutableState;
    }

    @Override
    public final Resumable create(Object obj, Resumable continuation) {
        // Each start copies showLoading and stateHolder into a fresh instance bound to the new
        // continuation.
        return new SetLoadingContinuation(this.showLoading, this.stateHolder, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetLoadingContinuation) create((CoroutineContext) obj, (Resumable) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
        com.bumptech.glide.f_2.G0(obj);
        if (!this.showLoading) {
            // Built fresh on each run from null, 0L and 7.
            FieldValue fieldValue = new FieldValue(null, 0L, 7);
            this.stateHolder.setValue(fieldValue);
        }
        return Unit.INSTANCE;
    }
}
