// Stands in for the field descriptor type of the library descriptors.FieldHolder was compiled from (not served here).
package fields;

/**
 * Describes one field; FieldHolder only stores it.
 */
public interface FieldDescriptor {
}
