// Stands in for the log storage of the Cardinal Mobile SDK (3-D Secure), which is not served by Maven Central.
package com.solretix.auth;

/**
 * Holds the pending logs of the process as one JSON string; empty when there are none.
 */
public class SettingsStore {
    private static String stored = "";

    public String load() {
        synchronized (SettingsStore.class) {
            return stored;
        }
    }

    public void save(String logs) {
        synchronized (SettingsStore.class) {
            stored = logs == null ? "" : logs;
        }
    }
}
