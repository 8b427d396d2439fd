// Stands in for the counter arithmetic helper of the Cardinal Mobile SDK (3-D Secure), which is not served by Maven Central.
package Arithmetic;

/**
 * Steps the SDK's branch counters.
 */
public final class Mixer {
    /** The value plus the step, less the two offsets. */
    public static int mix(int value, int step, int offset, int adjust) {
        return value + step - offset - adjust;
    }
}
