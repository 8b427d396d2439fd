/*
 * Adapts the platform MeasurementManager to the suspend-style API of the privacy sandbox
 * MeasurementManager it extends. getMeasurementApiStatus, registerSource and registerTrigger each
 * wrap the caller's continuation in a CancellableContinuation. They pass the platform method an
 * ApiCallback as its executor and an OutcomeReceiver built from that continuation. They then
 * return either the suspended marker or a finished result. The platform manager is looked up once
 * from the context and used by all of these calls.
 */
package measurement;

import android.adservices.measurement.DeletionRequest;
import android.adservices.measurement.MeasurementManager;
import android.content.Context;
import android.net.Uri;
import android.os.OutcomeReceiver;
import android.view.InputEvent;

import com.bumptech.glide.e_2;

import app.concurrent.CancellableContinuation;
import kotlin.coroutines.Continuation;
import app.coroutines.LazyUtils;
import app.executor.ApiCallback;
import app.home.HomeViewModel;
import kotlin.Unit;
import app.provider.Intrinsics;

public final class MeasurementClient extends androidx.privacysandbox.ads.adservices.measurement.MeasurementManager {
    /**
     * This is the framework android.adservices MeasurementManager that carries out the work; the
     * superclass has the same simple name, which is why it is written fully qualified.
     */
    public final MeasurementManager manager;

    public MeasurementClient(Context context) {
        Object systemService = context.getSystemService(MeasurementManager.class);
        Intrinsics.checkNotNullExpressionValue("context.getSystemService…:class.java\n            )", systemService);
        this.manager = (MeasurementManager) systemService;
    }

    public Object deleteRegistrations(androidx.privacysandbox.ads.adservices.measurement.DeletionRequest deletionRequestData, Continuation<? super Unit> continuation) {
        new CancellableContinuation(1, LazyUtils.intercepted(continuation)).initCancellability();
        new DeletionRequest.Builder();
        throw null;
    }

    public Object registerWebSource(androidx.privacysandbox.ads.adservices.measurement.WebSourceRegistrationRequest webSourceRequest, Continuation<? super Unit> continuation) {
        new CancellableContinuation(1, LazyUtils.intercepted(continuation)).initCancellability();
        throw null;
    }

    public Object registerWebTrigger(androidx.privacysandbox.ads.adservices.measurement.WebTriggerRegistrationRequest webTriggerRequest, Continuation<? super Unit> continuation) {
        new CancellableContinuation(1, LazyUtils.intercepted(continuation)).initCancellability();
        throw null;
    }

    @Override
    public Object getMeasurementApiStatus(Continuation<? super Integer> continuation) {
        CancellableContinuation cancellableContinuation = new CancellableContinuation(1, LazyUtils.intercepted(continuation));
        cancellableContinuation.initCancellability();
        ApiCallback callback = new ApiCallback(2);
        OutcomeReceiver receiver = e_2.f(cancellableContinuation);
        // The platform method delivers its outcome to the receiver through the ApiCallback
        // executor.
        this.manager.getMeasurementApiStatus(callback, receiver);
        // If this is the suspended marker, the caller suspends and is resumed later through the
        // receiver; any other value is returned at once as the Integer status.
        Object s = cancellableContinuation.getResult();
        if (s == LazyUtils.getCoroutineSuspended()) {
            HomeViewModel.probeCoroutineSuspended(continuation);
        }
        return s;
    }

    @Override
    public Object registerSource(Uri uri, InputEvent inputEvent, Continuation<? super Unit> continuation) {
        CancellableContinuation cancellableContinuation = new CancellableContinuation(1, LazyUtils.intercepted(continuation));
        cancellableContinuation.initCancellability();
        ApiCallback callback = new ApiCallback(6);
        OutcomeReceiver receiver = e_2.f(cancellableContinuation);
        this.manager.registerSource(uri, inputEvent, callback, receiver);
        Object s = cancellableContinuation.getResult();
        if (s == LazyUtils.getCoroutineSuspended()) {
            HomeViewModel.probeCoroutineSuspended(continuation);
        }
        // Unlike getMeasurementApiStatus, a finished result is dropped and Unit is returned to
        // match the declared result type; the suspended marker still passes through so the caller
        // waits.
        if (s == LazyUtils.getCoroutineSuspended()) {
            return s;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object registerTrigger(Uri uri, Continuation<? super Unit> continuation) {
        CancellableContinuation cancellableContinuation = new CancellableContinuation(1, LazyUtils.intercepted(continuation));
        cancellableContinuation.initCancellability();
        ApiCallback callback = new ApiCallback(3);
        OutcomeReceiver receiver = e_2.f(cancellableContinuation);
        this.manager.registerTrigger(uri, callback, receiver);
        Object s = cancellableContinuation.getResult();
        if (s == LazyUtils.getCoroutineSuspended()) {
            HomeViewModel.probeCoroutineSuspended(continuation);
        }
        if (s == LazyUtils.getCoroutineSuspended()) {
            return s;
        }
        return Unit.INSTANCE;
    }
}
