/*
 * Provider that forwards get to a delegate assigned after construction. Calling get before
 * delegate is set throws IllegalStateException.
 */
package app.provider;

import javax.inject.Provider;

public final class DelegateProvider implements Provider {
    public Provider delegate;

    @Override
    public final Object get() {
        Provider provider2 = this.delegate;
        if (provider2 != null) {
            return provider2.get();
        }
        throw new IllegalStateException();
    }
}
