/*
 * Immutable pairing of a class with the Glide ResourceEncoder kept for that type.
 */
package app.reflect;

import com.bumptech.glide.load.ResourceEncoder;

public final class FactoryPair {
    public final Class type;
    public final ResourceEncoder serializer;

    public FactoryPair(Class type, ResourceEncoder serializer) {
        this.type = type;
        this.serializer = serializer;
    }
}
