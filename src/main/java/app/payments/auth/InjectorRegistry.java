package app.payments.auth;

import com.stripe.android.core.injection.Injector;
import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps weak references from injectors to their keys and hands out numbered keys.
 */
public final class InjectorRegistry {
    public static final InjectorRegistry INSTANCE = new InjectorRegistry();
    /**
     * Keys are weak, so an entry goes away once its injector is no longer strongly reachable.
     */
    public static final java.util.WeakHashMap injectors = new java.util.WeakHashMap();
    public static final java.util.concurrent.atomic.AtomicInteger counter = new java.util.concurrent.atomic.AtomicInteger(
            0);

    public InjectorRegistry() {
    }

    /**
     * Returns the prefix followed by the next value of a shared counter.
     */
    public static String nextUniqueId(String prefix) {
        // The counter starts at 0, so the first id for "id" is "id1".
        int value = counter.incrementAndGet();
        return prefix + value;
    }

    /**
     * Stores the key for the given injector.
     */
    public final synchronized void registerInjector(Injector injector, String injectorId) {
        Intrinsics.checkNotNullParameter(injector, "injector");
        Intrinsics.checkNotNullParameter(injectorId, "key");
        // Registering the same injector again replaces its key.
        injectors.put(injector, injectorId);
    }
}
