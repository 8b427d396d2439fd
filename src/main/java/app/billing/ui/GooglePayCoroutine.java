/*
 * Coroutine body that pays through the activity's Stripe client. It asks Stripe to create a
 * payment method from the given params; if that call does not throw, it confirms a payment intent
 * and logs success, otherwise it logs the error. create copies the template into a fresh instance
 * holding the scope value, and invoke builds that instance and runs invokeSuspend once, returning
 * Unit. The Stripe client is read from the activity's presenter field each time it is used, so it
 * must be set before this runs.
 */
package app.billing.ui;

import kotlin.jvm.internal.Intrinsics;

import android.util.Log;

import com.brinonor.presentation.billing.activity.BillingActivity;
import com.solretix.auth.m1_2;
import com.stripe.android.Stripe;
import com.stripe.android.model.ConfirmPaymentIntentParams;
import com.stripe.android.model.PaymentMethodCreateParams;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class GooglePayCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final BillingActivity activity;
    public final PaymentMethodCreateParams request;
    /**
     * Set only by create to the value invoke receives; invokeSuspend casts it to CoroutineScope.
     */
    public Object scope;

    public GooglePayCoroutine(BillingActivity activity, PaymentMethodCreateParams request, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.request = request;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        GooglePayCoroutine googlePayCoroutine = new GooglePayCoroutine(this.activity, this.request, continuation);
        googlePayCoroutine.scope = value;
        return googlePayCoroutine;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        GooglePayCoroutine googlePayCoroutine = (GooglePayCoroutine) create((CoroutineScope) value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // The body has no suspension points, so it runs to the end within this call; its return
        // value is dropped.
        googlePayCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        Unit unit = Unit.INSTANCE;
        BillingActivity billingActivity = this.activity;
        // Rethrows if the coroutine is resumed with a failed Result, before any Stripe call is
        // made.
        ResultKt.throwOnFailure(value);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        PaymentMethodCreateParams paymentRequest = this.request;
        Object failure;
        // Any throwable from the null check or from createPaymentMethod is caught and kept as a
        // Result failure, so an unset client is logged as an error rather than thrown.
        try {
            Stripe initFlags = billingActivity.presenter;
            if (initFlags == null) {
                Intrinsics.throwUninitializedPropertyAccessException("stripe");
                throw null;
            }
            // Only a throw from this call itself counts as failure here; the outcome of the
            // request goes to the object passed second, not back to this coroutine.
            initFlags.createPaymentMethod(paymentRequest, new m1_2());
            failure = unit;
        } catch (Throwable throwable) {
            failure = ResultKt.createFailure(throwable);
        }
        // failure holds either Unit or a Result.Failure; this unwraps the exception of the latter.
        Throwable exceptionOrNull = failure instanceof Result.Failure ? ((Result.Failure) failure).exception : null;
        String message;
        if (exceptionOrNull == null) {
            Unit result = (Unit) failure;
            // Both the client secret and the payment method id are empty strings here.
            ConfirmPaymentIntentParams paymentType = ConfirmPaymentIntentParams.createWithPaymentMethodId("", "");
            Stripe initFlags = billingActivity.presenter;
            // This check sits outside the try, so an unset client at this point throws out of the
            // coroutine instead of being logged.
            if (initFlags == null) {
                Intrinsics.throwUninitializedPropertyAccessException("stripe");
                throw null;
            }
            String stripeAccountId = initFlags.getStripeAccountId$payments_core_release();
            // The confirmation runs in the activity's lifecycle scope, for the account read from the client now.
            initFlags.confirmPayment(billingActivity, paymentType, stripeAccountId);
            message = "success google pay";
        } else {
            // E.g. an unset client logs "error google pay lateinit property stripe has not been
            // initialized".
            message = "error google pay " + exceptionOrNull.getMessage();
        }
        // Either outcome is only logged at warn level; nothing is reported back to the activity.
        Log.w("ContentValues", message);
        return unit;
    }
}
