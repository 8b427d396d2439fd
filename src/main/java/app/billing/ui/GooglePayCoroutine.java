package app.billing.ui;

import ai.b1_2;
import ai.u0_2;

import android.util.Log;

import com.brinonor.presentation.billing.activity.BillingActivity;
import com.bumptech.glide.e_2;
import com.bumptech.glide.f_2;
import com.solretix.auth.m1_2;

import do_.d_2;

import fo.h_2;

import j0.k1_2;

import jo.n_2;

import mk.r_2;
import mk.z3_2;

import qr.p0_2;

import zn.m_2;
import zn.z_2;

/**
 * Prepares a payment through the activity's presenter, then launches the payment step. The outcome
 * is only logged.
 */
public final class GooglePayCoroutine extends h_2 implements n_2 {

    public final BillingActivity activity;
    public final z3_2 request;
    public Object scope;

    public GooglePayCoroutine(BillingActivity activity, z3_2 request, d_2 continuation) {
        super(2, continuation);
        this.activity = activity;
        this.request = request;
    }

    @Override
    public final d_2 create(Object value, d_2 continuation) {
        GooglePayCoroutine googlePayCoroutine = new GooglePayCoroutine(this.activity, this.request, continuation);
        googlePayCoroutine.scope = value;
        return googlePayCoroutine;
    }

    @Override
    public final Object w(Object value, Object completion) {
        // Each call builds a fresh instance, so the scope set in create is never shared between
        // runs.
        GooglePayCoroutine googlePayCoroutine = (GooglePayCoroutine) create((zq.z_2) value, (d_2) completion);
        z_2 unit = z_2.a;
        googlePayCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        z_2 unit = z_2.a;
        BillingActivity billingActivity = this.activity;
        eo.a_2 suspended = eo.a_2.COROUTINE_SUSPENDED;
        f_2.G0(value);
        zq.z_2 coroutineScope = (zq.z_2) this.scope;
        z3_2 paymentRequest = this.request;
        Object failure;
        try {
            b1_2 initFlags = billingActivity.presenter;
            if (initFlags == null) {
                zm.b_2.f1("stripe");
                throw null;
            }
            // Any Throwable from this setup step, including an unset presenter, is captured into
            // failure rather than propagated.
            b1_2.b(initFlags, paymentRequest, new m1_2());
            failure = unit;
        } catch (Throwable throwable) {
            failure = f_2.A(throwable);
        }
        // A null result here means the setup step finished without throwing.
        Throwable exceptionOrNull = m_2.a(failure);
        String message;
        if (exceptionOrNull == null) {
            z_2 result = (z_2) failure;
            r_2 paymentType = p0_2.y("", "", null, null, null, 252);
            b1_2 initFlags = billingActivity.presenter;
            if (initFlags == null) {
                zm.b_2.f1("stripe");
                throw null;
            }
            String publishableKey = initFlags.c;
            // The launched step uses the publishable key read from the presenter at this moment.
            e_2.J(lh.f_2.N(billingActivity), null, null,
                    new u0_2(initFlags, billingActivity, paymentType, publishableKey, null), 3);
            message = "success google pay";
        } else {
            message = k1_2.w("error google pay ", exceptionOrNull.getMessage());
        }
        // Success and failure both return unit, so callers cannot tell them apart.
        Log.w("ContentValues", message);
        return unit;
    }
}
