// Stands in for the session result of the Cardinal Mobile SDK (3-D Secure), which is not served by Maven Central.
package model;

/**
 * The error number a session ended with; 0 when there is none.
 */
public final class ResultInfo {
    public final int errorNumber;

    public ResultInfo(int errorNumber) {
        this.errorNumber = errorNumber;
    }
}
