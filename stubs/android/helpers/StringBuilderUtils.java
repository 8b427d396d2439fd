// Stands in for R8 outlined helpers of the library code: data class toString and hashCode steps.
package helpers;

public final class StringBuilderUtils {
    private StringBuilderUtils() {
    }

    /** Appends the float and the closing character and returns the built string. */
    public static String appendAndBuild(StringBuilder builder, float value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    /** Same as appendAndBuild. */
    public static String appendFloatAndChar(StringBuilder builder, float value, char end) {
        return appendAndBuild(builder, value, end);
    }

    /** Appends the string and the closing character and returns the built string. */
    public static String appendStringAndChar(StringBuilder builder, String value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    /** Adds the float's hash to the running hash and multiplies by the given factor. */
    public static int combineHash(float value, int hash, int factor) {
        return (hash + Float.floatToIntBits(value)) * factor;
    }

    /** Adds the string's hash to the running hash and multiplies by the given factor. */
    public static int hashStep(String value, int hash, int factor) {
        return (hash + value.hashCode()) * factor;
    }
}
