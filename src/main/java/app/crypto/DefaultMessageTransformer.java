/*
 * Serializable value object holding a live-mode flag and two byte counters, one for each message
 * direction, both starting at 0. equals, hashCode and toString all cover exactly these three
 * fields, so two instances match only when the flag and both counters agree.
 */
package app.crypto;

import app.dispatch.StringUtils;

import com.nimbusds.jose.EncryptionMethod;

public final class DefaultMessageTransformer implements MessageTransformer {
    /**
     * Shared constant fixing AES-128-CBC with HMAC-SHA-256 as the encryption method.
     */
    public static final EncryptionMethod DEFAULT_OPTIONS = EncryptionMethod.A128CBC_HS256;
    public final boolean isLiveMode;
    public byte counterAcsToSdk;
    public byte counterSdkToAcs;

    public DefaultMessageTransformer(boolean z) {
        this.isLiveMode = z;
        this.counterSdkToAcs = 0;
        this.counterAcsToSdk = 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DefaultMessageTransformer)) {
            return false;
        }
        DefaultMessageTransformer other = (DefaultMessageTransformer) obj;
        if (this.isLiveMode != other.isLiveMode) {
            return false;
        }
        if (this.counterSdkToAcs != other.counterSdkToAcs) {
            return false;
        }
        if (this.counterAcsToSdk == other.counterAcsToSdk) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int isLiveMode = this.isLiveMode ? 1 : 0;
        // Counters are signed bytes, so a counter of -1 adds -1. For example, live mode with
        // counters 2 and 3 gives (1*31+2)*31+3 = 1026.
        return (isLiveMode * 31 + this.counterSdkToAcs) * 31 + this.counterAcsToSdk;
    }

    @Override
    public final String toString() {
        return StringUtils.appendClosing(new StringBuilder("DefaultMessageTransformer(isLiveMode=").append(this.isLiveMode)
                .append(", counterSdkToAcs=").append(this.counterSdkToAcs).append(", counterAcsToSdk="),
                this.counterAcsToSdk, ')');
    }
}
