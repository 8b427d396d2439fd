/*
 * Runs two steps on a view model as a suspend lambda. It first calls setValue(true) on the view
 * model's h, then passes the view model's n and Pane.SUCCESS to PaneNavigation.navigateTo. invoke
 * expects Unit as input, builds a fresh copy through create and runs that copy's body at once. The
 * body does not suspend and returns Unit.
 */
package app.dordevik.ui;

import com.stripe.android.financialconnections.features.networkingsavetolinkverification.NetworkingSaveToLinkVerificationViewModel;
import com.stripe.android.financialconnections.model.FinancialConnectionsSessionManifest;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import navigation.PaneNavigation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ShowSuccessPaneCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NetworkingSaveToLinkVerificationViewModel model;

    public ShowSuccessPaneCoroutine(NetworkingSaveToLinkVerificationViewModel model, Continuation completion) {
        super(2, completion);
        this.model = model;
    }

    @Override
    public final Object invoke(Object input, Object completion) {
        // The input must be Unit, or the cast throws. It is dropped afterwards.
        return ((ShowSuccessPaneCoroutine) create((Unit) input, (Continuation) completion)).invokeSuspend(
                Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object input, Continuation completion) {
        return new ShowSuccessPaneCoroutine(model, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown here, so neither the flag nor the navigation is
        // touched in that case.
        kotlin.ResultKt.throwOnFailure(result);
        NetworkingSaveToLinkVerificationViewModel viewModel = model;
        // This call comes before the navigation, so h already holds true when navigateTo runs.
        viewModel.h.setValue(true);
        PaneNavigation.navigateTo(viewModel.n, FinancialConnectionsSessionManifest.Pane.SUCCESS);
        return Unit.INSTANCE;
    }
}
