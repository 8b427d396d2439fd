package app.crypto;

import androidx.fragment.app.w_2;

import app.errors.DefaultErrorReporter;
import app.errors.SerializableParams;
import app.provider.Intrinsics;

import core.ResultSupport;

import java.security.KeyFactory;

/**
 * Obtains an EC KeyFactory once, at construction.
 */
public final class EcKeyFactoryProvider {
    public final KeyFactory keyFactory;
    public final SerializableParams errorReporter;

    public EcKeyFactoryProvider(SerializableParams errorReporter) {
        Object object;
        Intrinsics.checkParameterNotNull("errorReporter", errorReporter);

        this.errorReporter = errorReporter;
        // Any Throwable is captured, reported, then rethrown wrapped in w_2, so construction never
        // finishes without a key factory.
        try {
            KeyFactory kf = KeyFactory.getInstance("EC");
            object = kf;
        } catch (Throwable throwable) {
            object = com.bumptech.glide.f_2.A(throwable);
        }
        Throwable accepableError = ResultSupport.failureOf(object);
        if (accepableError != null) {
            // errorReporter must be a DefaultErrorReporter; this cast runs only when the lookup
            // failed.
            DefaultErrorReporter reporter = (DefaultErrorReporter) this.errorReporter;
            reporter.reportError(accepableError);
        }
        Throwable nonAcceptableError = ResultSupport.failureOf(object);
        if (nonAcceptableError != null) {
            throw new w_2(nonAcceptableError);
        }

        Intrinsics.checkValueNotNull("runCatching {\n          \u2026xception(error)\n        }", object);
        this.keyFactory = (KeyFactory) object;
    }
}
