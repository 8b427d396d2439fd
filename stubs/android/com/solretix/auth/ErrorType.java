// Stands in for the network error kinds of the Cardinal Mobile SDK (3-D Secure), which is not served by Maven Central.
package com.solretix.auth;

/**
 * What went wrong with a request to the SDK's servers.
 */
public enum ErrorType {
    EXCEPTION,
    IO_EXCEPTION,
    PROTOCOL_EXCEPTION,
    MALFORMED_URL_EXCEPTION,
    SOCKET_TIMEOUT_EXCEPTION
}
