package app.crypto;

import androidx.fragment.app.w_2;

import app.errors.DefaultErrorReporter;
import app.errors.SerializableParams;
import app.payments.forms.FormHelpers;
import app.provider.Intrinsics;

import codec.Base64UrlValue;
import codec.TextEncoding;

import core.ResultSupport;

import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import kdf.ConcatKdf;

import text.AnnotatedTextKt;

public final class SecretKeyAgreement implements SharedKeyDeriver {
    public final SerializableParams errorReporter;

    public SecretKeyAgreement(SerializableParams errorReporter) {
        Intrinsics.checkParameterNotNull("errorReporter", errorReporter);

        this.errorReporter = errorReporter;
    }

    /**
     * privateKey is not null-checked here. Any failure is reported, then rethrown wrapped in w_2.
     */
    public final javax.crypto.SecretKey deriveSecretKey(ECPublicKey acsPublicKey, ECPrivateKey privateKey, String agreementInfo) {
        Intrinsics.checkParameterNotNull("acsPublicKey", acsPublicKey);
        Intrinsics.checkParameterNotNull("agreementInfo", agreementInfo);

        Object derivedSecretKey;
        try {
            ConcatKdf concatKDF = new ConcatKdf();
            SecretKeySpec secret = AnnotatedTextKt.deriveSharedSecret(acsPublicKey, privateKey);

            // Each info field is d_2.A0 of its length followed by its bytes; for these empty
            // arrays that is the prefix alone.
            byte[] partyUInfo = new byte[0];
            byte[] partyUInfoEntry = FormHelpers.concat(com.bumptech.glide.d_2.A0(partyUInfo.length), partyUInfo);

            byte[] partyVInfo = new byte[0];
            byte[] partyVInfoEntry = FormHelpers.concat(com.bumptech.glide.d_2.A0(partyVInfo.length), partyVInfo);

            byte[] agreementInfoAsBytes = agreementInfo.getBytes(TextEncoding.UTF8);
            // Encoding and decoding the agreement info gives its UTF-8 bytes back; a null decode
            // falls back to an empty array.
            Base64UrlValue agreementInfoDigest = Base64UrlValue.encode(agreementInfoAsBytes);

            byte[] agreementInfoDigestBytes = agreementInfoDigest.decode();
            if (agreementInfoDigestBytes == null) {
                agreementInfoDigestBytes = new byte[0];
            }

            byte[] suppPubInfo = agreementInfoDigestBytes;
            byte[] suppPubInfoEntry = FormHelpers.concat(com.bumptech.glide.d_2.A0(suppPubInfo.length), suppPubInfo);

            // The variable names are swapped: the length-prefixed agreement info goes before the
            // d_2.A0(256) bytes in the call below.
            byte[] suppPubInfoEntryLength = com.bumptech.glide.d_2.A0(256);
            byte[] suppPubInfoEntryLengthRaw = suppPubInfoEntry;

            byte[] suppPrivInfo = new byte[0];

            // Argument order must follow the KDF's parameter order; reordering it yields a
            // different key.
            derivedSecretKey = concatKDF.deriveKey(secret, partyUInfoEntry, partyVInfoEntry, suppPubInfoEntryLengthRaw, suppPubInfoEntryLength, suppPrivInfo);
        } catch (Throwable error) {
            derivedSecretKey = com.bumptech.glide.f_2.A(error);
        }

        // errorReporter must be a DefaultErrorReporter, or this cast fails while handling the
        // error.
        Throwable acceptableError = ResultSupport.failureOf(derivedSecretKey);
        if (acceptableError != null) {
            SerializableParams errorReporter = this.errorReporter;
            DefaultErrorReporter reporter = (DefaultErrorReporter) errorReporter;
            reporter.reportError(acceptableError);
        }

        Throwable notAcceptableError = ResultSupport.failureOf(derivedSecretKey);
        if (notAcceptableError != null) {
            throw new w_2(notAcceptableError);
        }

        // Reached only when no error was captured, so this is the derived key.
        return (javax.crypto.SecretKey) derivedSecretKey;
    }
}
