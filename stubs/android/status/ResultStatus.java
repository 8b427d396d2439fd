// Stands in for the library result status enum that app.result.ResultStatusMapping switches on (not served here).
package status;

/**
 * How an operation ended.
 */
public enum ResultStatus {
    Error,
    Cancel,
    Success
}
