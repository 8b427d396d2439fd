/*
 * Immutable value holding an email, phone number, OTPElement and consumer session client secret.
 * equals, hashCode and toString all cover the same four fields in declaration order. Because of
 * that, two payloads that are equal also produce the same hash.
 */
package app.dordevik.ui;

import com.stripe.android.uicore.elements.OTPElement;

import kotlin.jvm.internal.Intrinsics;

public final class Payload {
    public final String email;
    public final String phoneNumber;
    public final OTPElement otpElement;
    public final String consumerSessionClientSecret;

    public Payload(String email, String phoneNumber, OTPElement otpElement, String consumerSessionClientSecret) {
        // Each check throws with the parameter's name when the value is null. otpElement gets no
        // such check.
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        Intrinsics.checkNotNullParameter(consumerSessionClientSecret, "consumerSessionClientSecret");
        this.email = email;
        this.phoneNumber = phoneNumber;
        this.otpElement = otpElement;
        this.consumerSessionClientSecret = consumerSessionClientSecret;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Payload)) {
            return false;
        } else {
            Payload payload = (Payload) other;
            String otherEmail = payload.email;
            // Fields are compared in declaration order, and the first mismatch returns false
            // without looking at the rest.
            if (!Intrinsics.areEqual(email, otherEmail)) {
                return false;
            } else if (!Intrinsics.areEqual(phoneNumber, payload.phoneNumber)) {
                return false;
            } else if (!Intrinsics.areEqual(otpElement, payload.otpElement)) {
                return false;
            } else if (!Intrinsics.areEqual(consumerSessionClientSecret, payload.consumerSessionClientSecret)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public final int hashCode() {
        byte prime = 31;
        // email's hash times 31 is combined with phoneNumber's hash, times 31. otpElement and the
        // secret follow, each step again using 31.
        return consumerSessionClientSecret.hashCode() + ((otpElement.hashCode() + (email.hashCode() * prime + phoneNumber.hashCode()) * prime) * prime);
    }

    public final String toString() {
        // For email "a", phone "b" and secret "s", the result reads Payload(email=a,
        // phoneNumber=b, otpElement=<its toString>, consumerSessionClientSecret=s). The secret
        // appears in the text exactly as stored.
        StringBuilder builder = new StringBuilder("Payload(email=");
        builder.append(email);
        builder.append(", phoneNumber=");
        builder.append(phoneNumber);
        builder.append(", otpElement=");
        builder.append(otpElement);
        builder.append(", consumerSessionClientSecret=");
        return builder.append(consumerSessionClientSecret).append(")").toString();
    }

}
