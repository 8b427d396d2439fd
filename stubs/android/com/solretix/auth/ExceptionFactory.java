// Stands in for the sensitive-text helper of the Cardinal Mobile SDK (3-D Secure), which is not served by Maven Central.
package com.solretix.auth;

/**
 * The SDK keeps what the cardholder entered as characters, not strings, so it can be wiped.
 */
public final class ExceptionFactory {
    public static char[] create(String text) {
        return text == null ? new char[0] : text.toCharArray();
    }
}
