/*
 * Returns the key given at construction, after a null check that fails whenever that key is null.
 */
package app.injection;

import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class PublishableKeyProvider implements Provider {
    /**
     * Both branches of get() are identical, so caseId does not change the result.
     */
    public final int caseId;
    public final String publishableKey;

    public PublishableKeyProvider(String key, int caseId) {
        this.caseId = caseId;
        this.publishableKey = key;
    }

    @Override
    public Object get() {
        switch (caseId) {
            case 0:
                Intrinsics.checkNotNullParameter(publishableKey, "$publishableKey");
                return publishableKey;
            default:
                Intrinsics.checkNotNullParameter(publishableKey, "$publishableKey");
                return publishableKey;
        }
    }
}
