// Stands in for the per-kind field serializer type of the library descriptors.FieldHolder was compiled from (not served here).
package fields;

/**
 * Writes one kind of field value; FieldHolder only stores one per kind.
 */
public interface FieldSerializer {
}
