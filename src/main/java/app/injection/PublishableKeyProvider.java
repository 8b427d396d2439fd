package app.injection;

import app.di.Provider2;

/**
 * Returns the key it was built with. Both branches behave the same, so caseId does not change the
 * result.
 */
public final class PublishableKeyProvider implements Provider2 {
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
                zm.b_2.O("$publishableKey", publishableKey);
                return publishableKey;
            default:
                zm.b_2.O("$publishableKey", publishableKey);
                return publishableKey;
        }
    }
}
