// Stands in for the coroutine context element marker that app.session.NoOpInitializer implements (library not served here).
package coroutines;

/**
 * Marks an object that can sit in a coroutine context.
 */
public interface ContextElement {
}
