/*
 * Holds a field descriptor with a fixed set of public final serializers: element, key, value,
 * list, map, set, enum, context, polymorphic, sealed and object. All of them are assigned once, by
 * the only constructor. The nullable, pair, triple and array fields have no matching parameter, so
 * every instance, including every subclass instance, holds null in them.
 */
package descriptors;

import fields.FieldDescriptor;
import fields.FieldSerializer;

public abstract class FieldHolder {
    public final FieldDescriptor descriptor;
    public final FieldSerializer elementSerializer;
    public final FieldSerializer keySerializer;
    public final FieldSerializer valueSerializer;
    public final FieldSerializer nullableSerializer;
    public final FieldSerializer listSerializer;
    public final FieldSerializer mapSerializer;
    public final FieldSerializer setSerializer;
    public final FieldSerializer pairSerializer;
    public final FieldSerializer tripleSerializer;
    public final FieldSerializer arraySerializer;
    public final FieldSerializer enumSerializer;
    public final FieldSerializer contextSerializer;
    public final FieldSerializer polymorphicSerializer;
    public final FieldSerializer sealedSerializer;
    public final FieldSerializer objectSerializer;

    // The second argument is accepted but not stored.
    public FieldHolder(FieldDescriptor descriptor, FieldSerializer unusedSerializer, FieldSerializer elementSerializer, FieldSerializer keySerializer, FieldSerializer valueSerializer, FieldSerializer listSerializer, FieldSerializer mapSerializer, FieldSerializer setSerializer, FieldSerializer enumSerializer, FieldSerializer contextSerializer, FieldSerializer polymorphicSerializer, FieldSerializer sealedSerializer, FieldSerializer objectSerializer) {
        // Arguments are stored by name, not by field declaration order; for example the sixth
        // argument goes to listSerializer even though nullableSerializer is declared before it.
        // Nothing is null-checked, so any stored serializer may be null if a caller passes null.
        this.descriptor = descriptor;
        this.elementSerializer = elementSerializer;
        this.keySerializer = keySerializer;
        this.valueSerializer = valueSerializer;
        // Code reading nullableSerializer, pairSerializer, tripleSerializer or arraySerializer
        // must expect null.
        this.nullableSerializer = null;
        this.listSerializer = listSerializer;
        this.mapSerializer = mapSerializer;
        this.setSerializer = setSerializer;
        this.pairSerializer = null;
        this.tripleSerializer = null;
        this.arraySerializer = null;
        this.enumSerializer = enumSerializer;
        this.contextSerializer = contextSerializer;
        this.polymorphicSerializer = polymorphicSerializer;
        this.sealedSerializer = sealedSerializer;
        this.objectSerializer = objectSerializer;
    }
}
