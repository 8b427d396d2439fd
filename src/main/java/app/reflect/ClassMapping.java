package app.reflect;

import serialization.Converter;

/**
 * Pairs a class with its converter; both are fixed at construction.
 */
public final class ClassMapping {
    public final Class type;
    public final Converter converter;

    public ClassMapping(Class type, Converter converter) {
        this.type = type;
        this.converter = converter;
    }
}
