// Stands in for the session end codes of the Cardinal Mobile SDK (3-D Secure), which is not served by Maven Central.
package codes;

/**
 * How a challenge session ended.
 */
public enum ActionCode {
    SUCCESS,
    FAILURE,
    CANCEL,
    ERROR,
    TIMEOUT
}
