// Stands in for a digest parameter of Bouncy Castle's digests (obfuscated inside the app build).
package xr;

public class o_2 {
}
