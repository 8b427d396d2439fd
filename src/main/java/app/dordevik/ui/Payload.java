package app.dordevik.ui;

import otp.OtpElement;

import runtime.RuntimeChecks;

import app.dispatch.StringUtils;

public final class Payload {
    public final String email;
    public final String phoneNumber;
    public final OtpElement otpElement;
    public final String consumerSessionClientSecret;

    /**
     * otpElement is the only field not checked for null, but hashCode dereferences it, so hashing
     * needs it set.
     */
    public Payload(String email, String phoneNumber, OtpElement otpElement, String consumerSessionClientSecret) {
        RuntimeChecks.checkNotNull("email", email);
        RuntimeChecks.checkNotNull("phoneNumber", phoneNumber);
        RuntimeChecks.checkNotNull("consumerSessionClientSecret", consumerSessionClientSecret);
        this.email = email;
        this.phoneNumber = phoneNumber;
        this.otpElement = otpElement;
        this.consumerSessionClientSecret = consumerSessionClientSecret;
    }

    /**
     * All four fields are compared, which matches the fields used by hashCode.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Payload)) {
            return false;
        } else {
            Payload payload = (Payload) other;
            String otherEmail = payload.email;
            if (!RuntimeChecks.areEqual(email, otherEmail)) {
                return false;
            } else if (!RuntimeChecks.areEqual(phoneNumber, payload.phoneNumber)) {
                return false;
            } else if (!RuntimeChecks.areEqual(otpElement, payload.otpElement)) {
                return false;
            } else if (!RuntimeChecks.areEqual(consumerSessionClientSecret, payload.consumerSessionClientSecret)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public final int hashCode() {
        byte prime = 31;
        // email's hash times 31 is combined with phoneNumber by hashWith. otpElement and the
        // secret follow, each step again using 31.
        return consumerSessionClientSecret.hashCode() + ((otpElement.hashCode() + StringUtils.hashWith(phoneNumber, email.hashCode() * prime, prime)) * prime);
    }

    /**
     * The result has the form Payload(email=..., phoneNumber=..., otpElement=...,
     * consumerSessionClientSecret=...).
     */
    public final String toString() {
        StringBuilder builder = new StringBuilder("Payload(email=");
        builder.append(email);
        builder.append(", phoneNumber=");
        builder.append(phoneNumber);
        builder.append(", otpElement=");
        builder.append(otpElement);
        builder.append(", consumerSessionClientSecret=");
        return StringUtils.finish(builder, consumerSessionClientSecret, ")");
    }

}
