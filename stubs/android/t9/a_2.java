// Stands in for the button types of the Cardinal Mobile SDK (3-D Secure, shrunk name), which is not served by Maven Central.
package t9;

/**
 * The buttons of a challenge screen that the app may customize.
 */
public enum a_2 {
    VERIFY,
    CONTINUE,
    NEXT,
    CANCEL,
    RESEND
}
