// Stands in for the SHAKE digest of Bouncy Castle's digests (obfuscated inside the app build).
package fs;

public abstract class j_2 extends b_2 implements es.e_2 {
}
