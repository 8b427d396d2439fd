// Stands in for ExoPlayer's PlayerMessage (obfuscated inside the app build).
package media.bundle;

public class j2_2 {
}
