/*
 * Immutable triple of two classes and the Glide ResourceDecoder kept for them, compared by
 * identity since it has no equals of its own.
 */
package app.reflect;

import com.bumptech.glide.load.ResourceDecoder;

public final class FactoryKey {
    public final Class rawType;
    public final Class keyType;
    public final ResourceDecoder handler;

    public FactoryKey(Class rawType, Class keyType, ResourceDecoder factoryHandler) {
        this.rawType = rawType;
        this.keyType = keyType;
        this.handler = factoryHandler;
    }
}
