/*
 * Turns each received string into one launch on the view model. invoke stores the string in a
 * fresh copy made by create and runs that copy's body at once. The body builds an e_2 from the
 * view model and the string. It hands that e_2 to AsyncLauncher.launch together with
 * DiActions.lookupState. Nothing suspends, and the block returns EmptyResult.INSTANCE right after
 * the launch call.
 */
package app.dordevik.ui;

import actions.DiActions;

import async.AsyncLauncher;

import com.stripe.android.financialconnections.features.networkingsavetolinkverification.NetworkingSaveToLinkVerificationViewModel;
import com.stripe.android.financialconnections.features.networkingsavetolinkverification.e_2;

import continuations.Resumable;

import core.EmptyResult;

import functions.Lambda2;

import lambdas.SuspendBlock;

import suspension.SuspendState;

/**
 * Starts an async job on the view model for each received string.
 */
public final class LookupConsumerCoroutine extends SuspendBlock implements Lambda2 {

    /**
     * Holds the input string. create sets it before invokeSuspend reads it, so an instance made
     * only by the constructor still has null here.
     */
    public Object value;
    public final NetworkingSaveToLinkVerificationViewModel model;

    public LookupConsumerCoroutine(NetworkingSaveToLinkVerificationViewModel model, Resumable completion) {
        super(2, completion);
        this.model = model;
    }

    @Override
    public final Object invoke(Object input, Object completion) {
        // An input that is not a String makes this cast throw, so nothing is launched.
        return ((LookupConsumerCoroutine) create((String) input, (Resumable) completion)).invokeSuspend(
                EmptyResult.INSTANCE);
    }

    @Override
    public final Resumable create(Object input, Resumable completion) {
        LookupConsumerCoroutine coroutine = new LookupConsumerCoroutine(model, completion);
        coroutine.value = input;
        return coroutine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
        com.bumptech.glide.f_2.G0(result);
        String input = (String) value;
        NetworkingSaveToLinkVerificationViewModel.Companion companion = NetworkingSaveToLinkVerificationViewModel.Companion;
        NetworkingSaveToLinkVerificationViewModel viewModel = model;
        // Calling getClass() throws NullPointerException if model is null, so a missing view model
        // fails here rather than inside the launch.
        viewModel.getClass();

        e_2 lookup = new e_2(viewModel, input, null);
        AsyncLauncher.launch(viewModel, lookup, DiActions.lookupState);
        return EmptyResult.INSTANCE;
    }
}
