// Stands in for the 3-D Secure SDK's Diffie-Hellman key generator interface (stripe-3ds2 DiffieHellmanKeyGenerator, whose served form names its method generate).
package app.crypto;

import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;

import javax.crypto.SecretKey;

/**
 * Agrees a secret key with the access control server from its public key and the SDK's private
 * key.
 */
public interface SharedKeyDeriver {
    SecretKey deriveSecretKey(ECPublicKey acsPublicKey, ECPrivateKey privateKey, String agreementInfo);
}
