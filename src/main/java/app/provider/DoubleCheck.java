/*
 * Memoizing Provider: the first get calls the wrapped provider under a lock, stores the result in
 * a volatile field and drops the delegate. Every later get returns the stored value without
 * locking.
 */
package app.provider;

import java.util.Objects;

import dagger.Lazy;

import javax.inject.Provider;

public final class DoubleCheck implements Provider, Lazy {
    public static final Object UNINITIALIZED = new Object();
    public volatile Provider delegate;
    public volatile Object instance = UNINITIALIZED;

    public DoubleCheck(Provider provider2) {
        this.delegate = provider2;
    }

    public static Lazy asLazy(Provider provider2) {
        if (provider2 instanceof Lazy) {
            return (Lazy) provider2;
        }
        return new DoubleCheck(Objects.requireNonNull(provider2));
    }

    @Override
    public final Object get() {
        Object obj = this.instance;
        Object obj2 = UNINITIALIZED;

        if (obj == obj2) {
            synchronized (this) {
                obj = this.instance;

                // Second check inside the lock, so threads that waited for it reuse the value set
                // by the thread that got there first.
                if (obj == obj2) {
                    Object object = this.delegate.get();
                    Object obj3 = this.instance;

                    boolean z2 = obj3 != obj2;
                    // If delegate.get re-entered this get on the same thread and already stored a
                    // value, the new result is accepted only if it is the identical object.
                    if (!z2 || obj3 == object) {
                        this.instance = object;
                        this.delegate = null;
                        obj = object;
                    } else {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + obj3 + " & " + object + ". This is likely due to a circular dependency.");
                    }
                }
            }
        }
        return obj;
    }

    public static Provider provider(Provider provider2) {
        // Avoids wrapping a DoubleCheck inside another one.
        return provider2 instanceof DoubleCheck ? provider2 : new DoubleCheck(provider2);
    }
}
