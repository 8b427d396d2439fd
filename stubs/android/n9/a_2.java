// Stands in for the environment of the Cardinal Mobile SDK (3-D Secure, shrunk name), which is not served by Maven Central.
package n9;

public enum a_2 {
    STAGING,
    PRODUCTION
}
