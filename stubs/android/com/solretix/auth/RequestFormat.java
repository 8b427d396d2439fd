// Stands in for the request body formats of the Cardinal Mobile SDK (3-D Secure), which is not served by Maven Central.
package com.solretix.auth;

/**
 * How a request body is sent: as JSON text, or as a signed and encrypted JOSE payload.
 */
public enum RequestFormat {
    JSON,
    JOSE
}
