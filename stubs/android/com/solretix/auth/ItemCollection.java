// Stands in for a list marker interface of the Cardinal Mobile SDK (3-D Secure), which is not served by Maven Central.
package com.solretix.auth;

/**
 * Marks the SDK's own list types.
 */
public interface ItemCollection {
}
