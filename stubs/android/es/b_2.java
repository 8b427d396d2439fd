// Stands in for the Digest interface of Bouncy Castle's digests (obfuscated inside the app build).
package es;

public interface b_2 {
    void d(byte[] input, int offset, int length);

    int c(int offset, byte[] output);
}
