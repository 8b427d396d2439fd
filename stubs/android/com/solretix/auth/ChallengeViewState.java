// Stands in for the challenge response being built by the Cardinal Mobile SDK (3-D Secure), which is not served by Maven Central.
package com.solretix.auth;

/**
 * What the cardholder answered on a challenge screen: the entered data, whether the screen was
 * submitted, and the whitelisting answer.
 */
public class ChallengeViewState {
    public char[] error = new char[0];
    public boolean submitted;
    public char[] versionInfo = new char[0];
}
