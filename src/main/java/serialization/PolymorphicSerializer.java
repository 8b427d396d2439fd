/*
 * Serializer for values whose type is the given base class or one of its subtypes. Its descriptor
 * is not built in the constructor; it comes from a Lazy created with PUBLICATION mode and a
 * DispatchFunction bound to this instance, and is computed on the first getDescriptor call.
 */
package serialization;

import collections.ArrayConversions;
import collections.EmptyCollections;

import java.lang.annotation.Annotation;
import java.util.List;

import lambdas.DispatchFunction;

import lazy.Lazy;
import lazy.LazyThreadSafetyMode;

import polymorphic.PolymorphicSerializerBase;

import app.provider.Intrinsics;

import schema.TypeDescriptor;

import util.LazyUtils;

public final class PolymorphicSerializer extends PolymorphicSerializerBase {
    public final reflect.KotlinClass baseClass;
    public List annotations;
    public final Lazy descriptorLazy;

    public PolymorphicSerializer(reflect.KotlinClass baseClass) {
        Intrinsics.checkParameterNotNull("baseClass", baseClass);
        this.baseClass = baseClass;
        // Starts with no annotations; only the two-argument constructor replaces this list.
        this.annotations = EmptyCollections.EMPTY;
        this.descriptorLazy = LazyUtils.lazy(LazyThreadSafetyMode.PUBLICATION, new DispatchFunction(5, this));
    }

    /**
     * Chains to the one-argument constructor first, so the Lazy already exists when the annotation
     * array is turned into a list.
     */
    public PolymorphicSerializer(reflect.KotlinClass baseClass, Annotation[] classAnnotations) {
        this(baseClass);
        Intrinsics.checkParameterNotNull("baseClass", baseClass);
        this.annotations = ArrayConversions.asList(classAnnotations);
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return (TypeDescriptor) this.descriptorLazy.getValue();
    }

    @Override
    public final String toString() {
        // The text is a fixed prefix followed by the base class's own toString.
        return "kotlinx.serialization.PolymorphicSerializer(baseClass: " + this.baseClass + ")";
    }
}
