/*
 * Wraps a ScopedProvider and caches the value its get returns. UNINITIALIZED marks the state
 * before the first value; get fills instance under a lock and then drops the delegate, so later
 * calls return the same object without asking it again.
 */
package app.lazy;

import javax.inject.Provider;

public final class SingletonProvider implements Provider {

    /**
     * Private sentinel object, so even a null returned by the delegate counts as a cached value.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile Object instance = UNINITIALIZED;
    public volatile Provider delegate;

    public SingletonProvider(ScopedProvider provider) {
        this.delegate = provider;
    }

    /**
     * Prevents double wrapping: an argument that is already a SingletonProvider is returned
     * unchanged.
     */
    public static Provider of(ScopedProvider provider) {
        return ((Object) provider) instanceof SingletonProvider ? provider : new SingletonProvider(provider);
    }

    // Double-checked locking: the delegate is asked once and then released
    @Override
    public final Object get() {
        Object value = this.instance;
        if (value == UNINITIALIZED) {
            synchronized (this) {
                value = this.instance;
                if (value == UNINITIALIZED) {
                    value = this.delegate.get();
                    // Read again because delegate.get may re-enter get on this thread (the lock is
                    // reentrant) and store a value. A different object then means two results for
                    // one scope and throws; the same reference is accepted.
                    Object instance = this.instance;
                    if (instance != UNINITIALIZED && instance != value) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning " +
                                "different results: " + instance + " & " + value + ". This is likely " +
                                "due to a circular dependency."
                        );
                    }
                    this.instance = value;
                    // Dropping the delegate lets it be collected; it is never read again once
                    // instance holds a value.
                    this.delegate = null;
                }
            }
        }
        return value;
    }
}
