// Stands in for a byte helper of Bouncy Castle's digests (obfuscated inside the app build): the prefix that names the output size and the domain.
package sb;

public class j_2 {
    public static byte[] U0(int size, int domain) {
        byte[] prefix = new byte[size];
        prefix[size - 1] = (byte) domain;
        return prefix;
    }
}
