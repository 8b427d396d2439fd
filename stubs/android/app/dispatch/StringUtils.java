// Stands in for an R8 outlined helper of the library code: one step of a data class hash.
package app.dispatch;

public final class StringUtils {
    private StringUtils() {
    }

    /** Adds the string's hash to the running hash and multiplies by the given factor. */
    public static int hashStep(String value, int hash, int factor) {
        return (hash + value.hashCode()) * factor;
    }
}
