// Stands in for the start-up of the Cardinal Mobile SDK (3-D Secure), which is not served by Maven Central.
package com.solretix.auth;

/**
 * Readies the SDK once per process.
 */
public final class Bootstrap {
    public static boolean initialized;

    public static synchronized void init() {
        initialized = true;
    }
}
