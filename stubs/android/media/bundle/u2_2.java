// Stands in for ExoPlayer's Timeline.Period (obfuscated inside the app build): e is its position in the window, in microseconds.
package media.bundle;

public class u2_2 {
    public long e;
}
