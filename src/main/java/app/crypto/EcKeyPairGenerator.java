/*
 * Generates elliptic-curve key pairs on the P-256 curve through the standard KeyPairGenerator API.
 * The algorithm name is read from KeyAlgorithm.EC once, when the class initializes. Each
 * generateKeyPair call builds its own generator, so calls share no state beyond the ErrorReporter.
 */
package app.crypto;

import com.stripe.android.stripe3ds2.exceptions.SDKRuntimeException;

import com.stripe.android.stripe3ds2.observability.DefaultErrorReporter;
import com.stripe.android.stripe3ds2.observability.ErrorReporter;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Result;

import com.nimbusds.jose.jwk.Curve;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.spec.ECGenParameterSpec;

public final class EcKeyPairGenerator implements KeyPairSource {
    /**
     * Set in the static block to KeyAlgorithm.EC.toString(), which is "EC".
     */
    public static final String ALGORITHM;
    public final ErrorReporter errorReporter;

    public EcKeyPairGenerator(DefaultErrorReporter errorReporter) {
        this.errorReporter = errorReporter;
    }

    /**
     * A fresh pair on every call. Any Throwable is reported, then rethrown wrapped in SDKRuntimeException.
     */
    public final KeyPair generateKeyPair() {
        Object keysPair;
        try {
            KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance(ALGORITHM);
            ECGenParameterSpec genSpec = new ECGenParameterSpec(Curve.P_256.getStdName());
            // Any failure from here back to getInstance, such as an unsupported curve name, lands
            // in the catch below.
            keyPairGenerator.initialize(genSpec);

            keysPair = keyPairGenerator.generateKeyPair();
        } catch (Throwable throwable) {
            // Stored as a Result.Failure in the same variable as a success, so the checks below
            // separate the two cases.
            keysPair = kotlin.ResultKt.createFailure(throwable);
        }

        Throwable accepableError = keysPair instanceof Result.Failure ? ((Result.Failure) keysPair).exception : null;
        if (accepableError != null) {
            ErrorReporter errorReporter = this.errorReporter;
            DefaultErrorReporter reporter = (DefaultErrorReporter) errorReporter;
            reporter.reportError(accepableError);
        }

        Throwable notAcceptableError = keysPair instanceof Result.Failure ? ((Result.Failure) keysPair).exception : null;
        if (notAcceptableError != null) {
            throw new SDKRuntimeException(notAcceptableError);
        }

        Intrinsics.checkNotNullExpressionValue(keysPair, "runCatching {\n          \u2026meException(it)\n        }");
        // Reached only when no failure was stored, so the value is a KeyPair.
        return (KeyPair) keysPair;
    }

    static {
        KeyAlgorithm param = KeyAlgorithm.EC;
        ALGORITHM = param.toString();
    }
}
