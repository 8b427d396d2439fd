// Stands in for the challenge screen holder of the Cardinal Mobile SDK (3-D Secure), which is not served by Maven Central.
package com.solretix.auth;

/**
 * Holds the controller of the challenge on screen.
 */
public class LayoutLambda {
    public final SessionController controller;

    public LayoutLambda(SessionController controller) {
        this.controller = controller;
    }
}
