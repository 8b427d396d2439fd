// Stands in for the Keccak digest of Bouncy Castle's digests (obfuscated inside the app build).
package fs;

public abstract class b_2 {
    public boolean f;
    public int e;

    public abstract void h(int data, int bits);

    public abstract void k(int offset, long bits, byte[] output);

    public abstract void j(int bitLength);
}
