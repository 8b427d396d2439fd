package app.reflect;

import serialization.FactoryHandler;

/**
 * Immutable triple of raw type, key type and handler.
 */
public final class FactoryKey {
    public final Class rawType;
    public final Class keyType;
    public final FactoryHandler handler;

    public FactoryKey(Class rawType, Class keyType, FactoryHandler factoryHandler) {
        this.rawType = rawType;
        this.keyType = keyType;
        this.handler = factoryHandler;
    }
}
