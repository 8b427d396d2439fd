/*
 * Immutable pair of a class and the Glide Encoder kept for that class.
 */
package app.reflect;

import com.bumptech.glide.load.Encoder;

public final class ClassMapping {
    public final Class type;
    public final Encoder converter;

    public ClassMapping(Class type, Encoder converter) {
        this.type = type;
        this.converter = converter;
    }
}
