// Stands in for the counter arithmetic helper of the Cardinal Mobile SDK (3-D Secure), which is not served by Maven Central.
package arith;

/**
 * Steps the SDK's branch counters.
 */
public final class Counters {
    /** The value plus the step, less the two offsets. */
    public static int advance(int value, int step, int offset, int adjust) {
        return value + step - offset - adjust;
    }
}
