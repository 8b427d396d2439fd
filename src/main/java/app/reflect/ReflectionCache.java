package app.reflect;

import cache.FactoryCache;

import factory.Factory;
import factory.FactorySpec;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import keys.TypeKey;

import styling.StyleFactory;

public final class ReflectionCache {

    // Stored for keys registered without a factory of their own
    public static final Factory defaultFactory;
    /**
     * register holds this object's monitor while writing to it.
     */
    public final FactoryCache cache = new FactoryCache();
    public final AtomicReference pending = new AtomicReference<>();

    static {
        // Built once at class load: every type is Object, with one spec.
        FactorySpec factorySpec = new FactorySpec(
                Object.class,
                Object.class,
                Object.class,
                Collections.emptyList(),
                new StyleFactory(),
                null);

        defaultFactory = new Factory(
                Object.class,
                Object.class,
                Object.class,
                Collections.singletonList(factorySpec),
                null);
    }

    /**
     * A null factory stores defaultFactory, so a registered key never maps to null.
     */
    public final void register(Class clazz, Class keyType, Class handler, Factory factory) {
        synchronized (this.cache) {
            this.cache.put(new TypeKey(clazz, keyType, handler), factory != null ? factory : defaultFactory);
        }
    }
}
