/*
 * Provider marker type that SingletonProvider.of accepts and wraps in a caching provider.
 */
package app.lazy;

import javax.inject.Provider;

public interface ScopedProvider extends Provider {
}
