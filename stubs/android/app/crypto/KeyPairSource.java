// Stands in for the 3-D Secure SDK's ephemeral key pair generator interface (stripe-3ds2 EphemeralKeyPairGenerator, whose served form names its method generate).
package app.crypto;

import java.security.KeyPair;

/**
 * Makes the SDK's ephemeral key pair for one transaction.
 */
public interface KeyPairSource {
    KeyPair generateKeyPair();
}
