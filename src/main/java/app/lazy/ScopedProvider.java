package app.lazy;

import providers.Provider2;

/**
 * Marker for providers meant to be wrapped by SingletonProvider.of.
 */
public interface ScopedProvider extends Provider2 {
}
