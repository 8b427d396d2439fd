// Stands in for the base of the Cardinal Mobile SDK's (3-D Secure) value kind holders, which is not served by Maven Central.
package types;

/**
 * Base of the SDK's constant holders; it keeps the value it was made with.
 */
public abstract class BaseType {
    public final Object value;

    public BaseType(Object value) {
        this.value = value;
    }
}
