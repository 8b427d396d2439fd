package app.crypto;

import androidx.fragment.app.w_2;

import app.errors.DefaultErrorReporter;
import app.errors.SerializableParams;
import app.provider.Intrinsics;

import core.ResultSupport;

import curves.CurveSpec;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.spec.ECGenParameterSpec;

/**
 * Generates EC key pairs on CurveSpec.DEFAULT_CURVE.
 */
public final class EcKeyPairGenerator implements KeyPairSource {
    public static final String ALGORITHM;
    public final SerializableParams errorReporter;

    /**
     * Accepts only DefaultErrorReporter, so the later cast of errorReporter always succeeds.
     */
    public EcKeyPairGenerator(DefaultErrorReporter errorReporter) {
        this.errorReporter = errorReporter;
    }

    /**
     * A fresh pair on every call. Any Throwable is reported, then rethrown wrapped in w_2.
     */
    public final KeyPair generateKeyPair() {
        Object keysPair;
        try {
            KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance(ALGORITHM);
            ECGenParameterSpec genSpec = new ECGenParameterSpec(CurveSpec.DEFAULT_CURVE.stdName);
            keyPairGenerator.initialize(genSpec);

            keysPair = keyPairGenerator.generateKeyPair();
        } catch (Throwable throwable) {
            keysPair = com.bumptech.glide.f_2.A(throwable);
        }

        Throwable accepableError = ResultSupport.failureOf(keysPair);
        if (accepableError != null) {
            SerializableParams errorReporter = this.errorReporter;
            DefaultErrorReporter reporter = (DefaultErrorReporter) errorReporter;
            reporter.reportError(accepableError);
        }

        Throwable notAcceptableError = ResultSupport.failureOf(keysPair);
        if (notAcceptableError != null) {
            throw new w_2(notAcceptableError);
        }

        Intrinsics.checkValueNotNull("runCatching {\n          \u2026meException(it)\n        }", keysPair);
        return (KeyPair) keysPair;
    }

    static {
        // ALGORITHM is "EC", taken from the enum so the name lives in one place.
        KeyAlgorithm param = KeyAlgorithm.EC;
        ALGORITHM = param.toString();
    }
}
