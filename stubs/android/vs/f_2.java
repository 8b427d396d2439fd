// Stands in for the digest factory of Bouncy Castle's digests (obfuscated inside the app build).
package vs;

import xr.o_2;

public class f_2 {
    public static Object a(o_2 digest) {
        return digest;
    }
}
