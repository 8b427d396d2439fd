// Stands in for ExoPlayer's ProgressiveMediaPeriod (obfuscated inside the app build): the seek map and duration it learned, and its listener g.
package pb;

public class q0_2 {
    public Object r;
    public sa.v_2 y;
    public long z;
    public boolean A;
    public int B;
    public boolean F;
    public boolean v;
    public Listener g;

    /** Told the duration, seekability and liveness of the source. */
    public interface Listener {
        void s(long durationUs, boolean isSeekable, boolean isLive);
    }

    public void s() {
    }
}
