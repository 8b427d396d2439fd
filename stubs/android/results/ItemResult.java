// Stands in for the result type handed to app.text.spans.ResultCallback by the library it came from (not served here).
package results;

/**
 * One result delivered to a ResultCallback.
 */
public interface ItemResult {
}
