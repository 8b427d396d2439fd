// Stands in for ExoPlayer's ExoPlaybackException (obfuscated inside the app build).
package ma;

public class q_2 extends Exception {
    public q_2(String message) {
        super(message);
    }
}
