// Stands in for ExoPlayer's SeekMap (obfuscated inside the app build): j() the duration in microseconds, g() whether it can seek.
package sa;

public interface v_2 {
    long j();

    boolean g();
}
