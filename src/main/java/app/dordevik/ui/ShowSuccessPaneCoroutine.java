package app.dordevik.ui;

import com.stripe.android.financialconnections.features.networkingsavetolinkverification.NetworkingSaveToLinkVerificationViewModel;
import com.stripe.android.financialconnections.model.FinancialConnectionsSessionManifest;

import continuations.Resumable;

import core.EmptyResult;

import functions.Lambda2;

import lambdas.SuspendBlock;

import navigation.Navigator;

import suspension.SuspendState;

/**
 * Each run moves the view model to the SUCCESS pane and ignores the received value.
 */
public final class ShowSuccessPaneCoroutine extends SuspendBlock implements Lambda2 {
    public final NetworkingSaveToLinkVerificationViewModel model;

    public ShowSuccessPaneCoroutine(NetworkingSaveToLinkVerificationViewModel model, Resumable completion) {
        super(2, completion);
        this.model = model;
    }

    @Override
    public final Object invoke(Object input, Object completion) {
        // The input must be an EmptyResult, or the cast throws. It is dropped afterwards.
        return ((ShowSuccessPaneCoroutine) create((EmptyResult) input, (Resumable) completion)).invokeSuspend(
                EmptyResult.INSTANCE);
    }

    @Override
    public final Resumable create(Object input, Resumable completion) {
        return new ShowSuccessPaneCoroutine(model, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
        com.bumptech.glide.f_2.G0(result);
        NetworkingSaveToLinkVerificationViewModel viewModel = model;
        // The call on h comes before navigation through n. Keep this order when moving either
        // step.
        viewModel.h.d(true);
        Navigator.navigateTo(viewModel.n, FinancialConnectionsSessionManifest.Pane.SUCCESS);
        return EmptyResult.INSTANCE;
    }
}
