// Stands in for ExoPlayer's Format (obfuscated inside the app build).
package ma;

public class q0_2 {
}
