/*
 * Obtains an elliptic-curve KeyFactory from the Java security providers once, at construction. It
 * keeps that factory in a final field together with the ErrorReporter used for failures.
 */
package app.crypto;

import com.stripe.android.stripe3ds2.exceptions.SDKRuntimeException;

import com.stripe.android.stripe3ds2.observability.DefaultErrorReporter;
import com.stripe.android.stripe3ds2.observability.ErrorReporter;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Result;

import java.security.KeyFactory;

public final class EcKeyFactoryProvider {
    public final KeyFactory keyFactory;
    public final ErrorReporter errorReporter;

    public EcKeyFactoryProvider(ErrorReporter errorReporter) {
        Object object;
        // Throws before any field is set if errorReporter is null.
        Intrinsics.checkNotNullParameter(errorReporter, "errorReporter");

        this.errorReporter = errorReporter;
        // Any Throwable is captured, reported, then rethrown wrapped in SDKRuntimeException, so construction never
        // finishes without a key factory.
        try {
            KeyFactory kf = KeyFactory.getInstance("EC");
            object = kf;
        } catch (Throwable throwable) {
            // The failure is stored in the same Object variable as a success, so the instanceof
            // checks below tell the two apart.
            object = kotlin.ResultKt.createFailure(throwable);
        }
        Throwable accepableError = object instanceof Result.Failure ? ((Result.Failure) object).exception : null;
        if (accepableError != null) {
            DefaultErrorReporter reporter = (DefaultErrorReporter) this.errorReporter;
            reporter.reportError(accepableError);
        }
        Throwable nonAcceptableError = object instanceof Result.Failure ? ((Result.Failure) object).exception : null;
        if (nonAcceptableError != null) {
            throw new SDKRuntimeException(nonAcceptableError);
        }

        // Reached only on success; Kotlin's null check here guards the cast that follows.
        Intrinsics.checkNotNullExpressionValue(object, "runCatching {\n          \u2026xception(error)\n        }");
        this.keyFactory = (KeyFactory) object;
    }
}
