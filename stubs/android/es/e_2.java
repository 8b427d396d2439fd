// Stands in for the extendable output digest of Bouncy Castle's digests (obfuscated inside the app build).
package es;

public interface e_2 extends b_2 {
}
