/*
 * Derives a 256-bit symmetric key from an elliptic-curve Diffie-Hellman exchange between a remote
 * public key and a local private key. The shared secret is then stretched with the Concat KDF over
 * SHA-256. The agreementInfo string enters the derivation as length-prefixed UTF-8 bytes, so both
 * sides must use the same string to reach the same key.
 */
package app.crypto;

import com.stripe.android.stripe3ds2.exceptions.SDKRuntimeException;

import com.stripe.android.stripe3ds2.observability.ErrorReporter;
import com.nimbusds.jose.util.ByteUtils;
import kotlin.jvm.internal.Intrinsics;

import com.nimbusds.jose.util.Base64URL;
import com.nimbusds.jose.util.IntegerUtils;

import kotlin.Result;

import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import com.nimbusds.jose.crypto.impl.ConcatKDF;

import com.nimbusds.jose.crypto.impl.ECDH;
import java.nio.charset.StandardCharsets;

public final class SecretKeyAgreement implements SharedKeyDeriver {
    public final ErrorReporter errorReporter;

    public SecretKeyAgreement(ErrorReporter errorReporter) {
        Intrinsics.checkNotNullParameter(errorReporter, "errorReporter");

        this.errorReporter = errorReporter;
    }

    /**
     * privateKey is not null-checked here. Any failure is reported, then rethrown wrapped in SDKRuntimeException.
     */
    public final javax.crypto.SecretKey deriveSecretKey(ECPublicKey acsPublicKey, ECPrivateKey privateKey, String agreementInfo) {
        Intrinsics.checkNotNullParameter(acsPublicKey, "acsPublicKey");
        Intrinsics.checkNotNullParameter(agreementInfo, "agreementInfo");

        Object derivedSecretKey;
        try {
            ConcatKDF concatKDF = new ConcatKDF("SHA-256");
            // The raw ECDH shared secret, before any key derivation.
            SecretKeySpec secret = (SecretKeySpec) ECDH.deriveSharedSecret(acsPublicKey, privateKey, null);

            byte[] partyUInfo = new byte[0];
            // Each entry is a 4-byte length followed by the data. With empty data, as here, the
            // entry is just the 4-byte length 0.
            byte[] partyUInfoEntry = ByteUtils.concat(IntegerUtils.toBytes(partyUInfo.length), partyUInfo);

            byte[] partyVInfo = new byte[0];
            byte[] partyVInfoEntry = ByteUtils.concat(IntegerUtils.toBytes(partyVInfo.length), partyVInfo);

            byte[] agreementInfoAsBytes = agreementInfo.getBytes(StandardCharsets.UTF_8);
            // Encoding to Base64URL and decoding back yields the same UTF-8 bytes. The null check
            // below substitutes an empty array if decode returns null.
            Base64URL agreementInfoDigest = Base64URL.encode(agreementInfoAsBytes);

            byte[] agreementInfoDigestBytes = agreementInfoDigest.decode();
            if (agreementInfoDigestBytes == null) {
                agreementInfoDigestBytes = new byte[0];
            }

            byte[] suppPubInfo = agreementInfoDigestBytes;
            // For agreementInfo "abc", this is the length 3 as 4 bytes followed by the 3 bytes of
            // "abc", 7 bytes in all.
            byte[] suppPubInfoEntry = ByteUtils.concat(IntegerUtils.toBytes(suppPubInfo.length), suppPubInfo);

            byte[] suppPubInfoEntryLength = IntegerUtils.toBytes(256);
            byte[] suppPubInfoEntryLengthRaw = suppPubInfoEntry;

            byte[] suppPrivInfo = new byte[0];

            // The arguments go in this order: the secret, a key length of 256 bits, the empty U
            // entry, the empty V entry, the length-prefixed agreementInfo entry, 256 as 4 bytes,
            // and an empty array. Changing the order or any value changes the derived key.
            derivedSecretKey = concatKDF.deriveKey(secret, 256, partyUInfoEntry, partyVInfoEntry, suppPubInfoEntryLengthRaw, suppPubInfoEntryLength, suppPrivInfo);
        } catch (Throwable error) {
            derivedSecretKey = kotlin.ResultKt.createFailure(error);
        }

        // Any captured error is passed to errorReporter before it is rethrown.
        Throwable acceptableError = derivedSecretKey instanceof Result.Failure ? ((Result.Failure) derivedSecretKey).exception : null;
        if (acceptableError != null) {
            this.errorReporter.reportError(acceptableError);
        }

        Throwable notAcceptableError = derivedSecretKey instanceof Result.Failure ? ((Result.Failure) derivedSecretKey).exception : null;
        if (notAcceptableError != null) {
            throw new SDKRuntimeException(notAcceptableError);
        }

        return (javax.crypto.SecretKey) derivedSecretKey;
    }
}
