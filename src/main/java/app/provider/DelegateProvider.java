package app.provider;

import providers.Provider2;

/**
 * delegate must be set before get; until then get throws IllegalStateException.
 */
public final class DelegateProvider implements Provider2 {
    public Provider2 delegate;

    @Override
    public final Object get() {
        Provider2 provider2 = this.delegate;
        if (provider2 != null) {
            return provider2.get();
        }
        throw new IllegalStateException();
    }
}
