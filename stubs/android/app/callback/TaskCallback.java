// Stands in for Braintree's completion callback of a background task.
package app.callback;

/**
 * Told once a background task has finished, with its result (null when it has none).
 */
public interface TaskCallback {
    void onComplete(Object result);
}
