/*
 * Loading the class sets digestCount to zero and fills a local HashMap from digest algorithm names
 * to identifier objects. Md5Digest, Sha1Digest, Sha224Digest and Sha256Digest are each constructed
 * once without being stored, and their keys are literal strings. Values alternate between
 * DigestIdentifier built from an int and m1_2.
 */
package crypto;

import com.solretix.auth.m1_2;

import digests.Md5Digest;
import digests.Sha1Digest;
import digests.Sha224Digest;
import digests.Sha256Digest;
import digests.Sha3Digest;
import digests.ShaVariantDigest;
import digests.ShakeDigest;

import identifiers.DigestIdentifier;

import java.util.HashMap;

public abstract class DigestRegistry {
    public static final int digestCount;

    static {
        digestCount = 0;
        // The table is built here but not kept.
        HashMap map = new HashMap<>();
        new Md5Digest();
        map.put("MD5", new DigestIdentifier(16));
        new Sha1Digest();
        map.put("SHA-1", new m1_2());
        new Sha224Digest();
        map.put("SHA-224", new DigestIdentifier(17));
        new Sha256Digest();
        map.put("SHA-256", new m1_2());
        // These keys come from getAlgorithmName on new instances, so if two instances report the
        // same name, the later put replaces the earlier value.
        map.put(new ShaVariantDigest(0).getAlgorithmName(), new DigestIdentifier(18));
        map.put(new ShaVariantDigest(1).getAlgorithmName(), new m1_2());
        map.put(new Sha3Digest(224).getAlgorithmName(), new DigestIdentifier(19));
        map.put(new Sha3Digest(256).getAlgorithmName(), new m1_2());
        map.put(new Sha3Digest(384).getAlgorithmName(), new DigestIdentifier(20));
        map.put(new Sha3Digest(512).getAlgorithmName(), new m1_2());
        map.put(new ShakeDigest(128).getAlgorithmName(), new DigestIdentifier(15));
        map.put(new ShakeDigest(256).getAlgorithmName(), new m1_2());
    }
}
