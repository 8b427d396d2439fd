/*
 * Passes each received Payload on to the view model as a new HandlePayloadCoroutine. invoke stores
 * the payload in a fresh copy made by create and runs that copy's body at once. The body builds
 * the HandlePayloadCoroutine from the payload and the view model. It passes that coroutine, along
 * with the view model's b, to e_2.J, then returns EmptyResult.INSTANCE.
 */
package app.dordevik.ui;

import com.stripe.android.financialconnections.features.networkingsavetolinkverification.NetworkingSaveToLinkVerificationViewModel;

import continuations.Resumable;

import core.EmptyResult;

import functions.Lambda2;

import lambdas.SuspendBlock;

import suspension.SuspendState;

/**
 * Launches the handling of each received {@link Payload} on the view model.
 */
public final class SubmitPayloadCoroutine extends SuspendBlock implements Lambda2 {
    /**
     * Set by create before the body reads it. An instance made only by the constructor holds null
     * here.
     */
    public Object payload;
    public final NetworkingSaveToLinkVerificationViewModel model;

    public SubmitPayloadCoroutine(NetworkingSaveToLinkVerificationViewModel model, Resumable completion) {
        super(2, completion);
        this.model = model;
    }

    @Override
    public final Object invoke(Object input, Object completion) {
        // An input that is not a Payload makes this cast throw before anything is handed on.
        return ((SubmitPayloadCoroutine) create((Payload) input, (Resumable) completion)).invokeSuspend(
                EmptyResult.INSTANCE);
    }

    @Override
    public final Resumable create(Object input, Resumable completion) {
        SubmitPayloadCoroutine coroutine = new SubmitPayloadCoroutine(model, completion);
        coroutine.payload = input;
        return coroutine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
        com.bumptech.glide.f_2.G0(result);
        Payload submitted = (Payload) payload;
        NetworkingSaveToLinkVerificationViewModel viewModel = model;

        HandlePayloadCoroutine block = new HandlePayloadCoroutine(submitted, viewModel, null);
        com.bumptech.glide.e_2.J(viewModel.b, null, null, block, 3);
        return EmptyResult.INSTANCE;
    }
}
