/*
 * Several jobs share one class, and the integer mode picks between some of them: it starts emoji
 * loading on a background executor, turns a failed payment or setup intent into user-facing text,
 * creates Builder services, and logs rebind and unbind events. Every path reads the stored
 * Context, which mode can turn into the application context at construction. getFailureMessage
 * checks, in order, the reason code, the card payment case, the intent status, the intent's
 * concrete type, and finally its last error.
 */
package ui;

import android.content.Context;
import android.content.Intent;

import com.brinonor.R;
import com.stripe.android.model.StripeIntent$Status;

import emoji.LoaderCallback;

import app.payments.forms.FormHelpers;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import loading.Builder;
import loading.IndexedIterator;
import loading.InstanceKey;
import loading.ServiceInstance;

import measurement.EventLogger;
import measurement.MeasurementHost;

import model.CardActionData;
import model.ExplicitIntent;
import model.IntentBase;
import model.IntentError;
import model.IntentErrorType;
import model.PaymentMethod;
import model.PaymentMethodType;
import model.SetupError;
import model.SetupErrorType;
import model.SetupIntent;

import app.provider.Intrinsics;

public final class AppInitializer implements androidx.emoji2.text.k_2, IndexedIterator {
    public final int mode;
    public Context context;

    // Constructors
    public AppInitializer(Context context, int mode) {
        this.mode = mode;
        if (mode != 5) {
            if (mode != 6) {
                this.context = context.getApplicationContext();
                return;
            }
            Intrinsics.checkParameterNotNull("context", context);
            this.context = context;
            return;
        }
        Intrinsics.checkNotNull(context);
        this.context = context;
    }

    /**
     * Stores the context as given for any mode, with no null check and no switch to the
     * application context.
     */
    public AppInitializer(Context context, int mode, int marker) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final void a(LoaderCallback callback) {
        androidx.emoji2.text.a_2 factory = new androidx.emoji2.text.a_2("EmojiCompatInitializer", 0);
        ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, new LinkedBlockingDeque(), factory);
        executor.allowCoreThreadTimeOut(true);
        executor.execute(new androidx.emoji2.text.n_2(this, callback, executor, 0));
    }

    /**
     * Returns a resource string, a message taken from the intent's error, or null. When reason is
     * 4, the timed-out string is returned before the intent is read.
     */
    public String getFailureMessage(IntentBase intent, int reason) {
        Intrinsics.checkParameterNotNull("intent", intent);
        String failureMessage = null;
        if (reason == 4) {
            failureMessage = context.getResources().getString(R.string.stripe_failure_reason_timed_out);
            return failureMessage;
        }
        // A missing payment method gives a null type, so the card test fails. A card method whose
        // action data is CardActionData skips every later check and ends at the final null.
        PaymentMethod paymentMethodInfo = intent.getPaymentMethod();
        PaymentMethodType methodType = paymentMethodInfo != null ? paymentMethodInfo.type : null;
        PaymentMethodType cardType = PaymentMethodType.Card;
        boolean isCardType = false;
        if (methodType == cardType) {
            Object methodSpecifics = intent.getActionData();
            isCardType = methodSpecifics instanceof CardActionData;
        }
        // Only intents requiring a payment method or requiring an action get a message; any other
        // status returns null.
        if (!isCardType && (intent.getStatus() == StripeIntent$Status.RequiresPaymentMethod
                || intent.getStatus() == StripeIntent$Status.RequiresAction)) {
            if (intent instanceof ExplicitIntent) {
                ExplicitIntent explicitIntent = (ExplicitIntent) intent;
                StripeIntent$Status explicitStatus = explicitIntent.status;
                // For a payment intent requiring action, a missing or non-voucher payment method
                // means the authentication text. Voucher methods fall through to the error checks.
                if (explicitStatus == StripeIntent$Status.RequiresAction) {
                    PaymentMethod action = explicitIntent.paymentMethod;
                    boolean isVoucher = false;
                    if (action != null) {
                        PaymentMethodType actionType = action.type;
                        isVoucher = actionType != null && actionType.isVoucher;
                    }
                    if (!isVoucher) {
                        return context.getResources().getString(R.string.stripe_failure_reason_authentication);
                    }
                }
                IntentError lastError = explicitIntent.lastError;
                Object errorCode = lastError != null ? lastError.code : null;
                // areEqual accepts a null code, so an intent without a last error goes on to the
                // type test.
                if (Intrinsics.areEqual(errorCode, "payment_intent_authentication_failure")) {
                    failureMessage = context.getResources().getString(R.string.stripe_failure_reason_authentication);
                    return failureMessage;
                }
                Object errorType = lastError != null ? lastError.type : null;
                // lastError cannot be null here, because a null error yields a null type.
                // FormHelpers turns the code into localized text, and when it finds none the
                // error's own message is returned.
                if (errorType == IntentErrorType.CardError) {
                    failureMessage = FormHelpers.getErrorMessage(context, lastError.code);
                    if (failureMessage == null) {
                        return lastError.message;
                    }
                    return failureMessage;
                } else {
                    return null;
                }
            } else if (intent instanceof SetupIntent) {
                // Same checks as the payment branch, except that both outcomes reach one return,
                // so other error types leave the result null.
                SetupIntent spiIntent = (SetupIntent) intent;
                SetupError setupError = spiIntent.error;
                Object setupErrorCode = setupError != null ? setupError.code : null;
                if (Intrinsics.areEqual(setupErrorCode, "setup_intent_authentication_failure")) {
                    failureMessage = context.getResources().getString(R.string.stripe_failure_reason_authentication);
                } else {
                    Object setupErrorType = setupError != null ? setupError.type : null;
                    if (setupErrorType == SetupErrorType.CardError) {
                        String localizedError = FormHelpers.getErrorMessage(context, setupError.code);
                        failureMessage = localizedError == null ? setupError.message : localizedError;
                    }
                }
                return failureMessage;
            } else {
                // Any IntentBase that is neither ExplicitIntent nor SetupIntent ends here with an
                // exception.
                throw new androidx.fragment.app.w_2(13);
            }
        }
        return null;
    }

    public final EventLogger getDebugLogger() {
        // Each call looks up the logger again through MeasurementHost for this context and passes
        // it to checkInitialized before returning it.
        EventLogger logger = MeasurementHost.getInstance(context, null, null).logger;
        MeasurementHost.checkInitialized(logger);
        return logger;
    }

    @Override
    public ServiceInstance createService(InstanceKey instanceKey) {
        // Mode 2 builds with argument 0 and every other mode with 1; each call returns a new
        // Builder.
        if (mode != 2) {
            return new Builder(context, 1);
        }
        return new Builder(context, 0);
    }

    public void onRebind(Intent intent) {
        // A null intent is logged as an error and nothing else is done. Otherwise the action,
        // which Android may report as null, goes to the trace log.
        if (intent == null) {
            EventLogger log = getDebugLogger();
            log.errorLog.log("onRebind called with null intent");
            return;
        }
        String action = intent.getAction();
        EventLogger log = getDebugLogger();
        log.traceLog.logValue("onRebind called. action", action);
    }

    public void onUnbind(Intent intent) {
        // Same pattern as onRebind, with its own messages.
        if (intent == null) {
            EventLogger log = getDebugLogger();
            log.errorLog.log("onUnbind called with null intent");
            return;
        }
        String action = intent.getAction();
        EventLogger log = getDebugLogger();
        log.traceLog.logValue("onUnbind called for intent. action", action);
    }
}
