// Stands in for the runtime state of the Cardinal Mobile SDK (3-D Secure), which is not served by Maven Central.
package runtime;

/**
 * When the SDK last saw activity; refresh() records now.
 */
public final class SdkRuntime {
    public static long lastRefreshMs;

    public static void refresh() {
        lastRefreshMs = System.currentTimeMillis();
    }
}
