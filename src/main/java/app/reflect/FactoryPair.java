package app.reflect;

import serialization.Serializer;

/**
 * Binds a type to its serializer; both fields are final.
 */
public final class FactoryPair {
    public final Class type;
    public final Serializer serializer;

    public FactoryPair(Class type, Serializer serializer) {
        this.type = type;
        this.serializer = serializer;
    }
}
