// Stands in for the key marker that app.session.NoOpInitializer implements (library not served here).
package app.session;

/**
 * Marks an object used as a key.
 */
public interface SessionKey {
}
