/*
 * Unchecked serialization error; because it extends IllegalArgumentException, handlers catching
 * that type also catch it.
 */
package serialization;

public class SerializationException extends IllegalArgumentException {
    public SerializationException(String message) {
        super(message);
    }

    public SerializationException(String message, Throwable throwable) {
        super(message, throwable);
    }
}
