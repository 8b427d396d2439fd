// Stands in for ExoPlayer's ExoPlayerImpl (obfuscated inside the app build): the members its playback info updates and listeners touch.
package ma;

import android.view.Surface;

import java.util.ArrayList;
import java.util.List;

import media.bundle.a2_2;
import media.bundle.u2_2;

public class g0_2 {
    public int F;
    public int G;
    public boolean H;
    public int I;
    public a2_2 e0 = new a2_2();
    public int f0;
    public long g0;
    public final List<Object> o = new ArrayList<>();
    public final u2_2 n = new u2_2();
    public Object r;
    public ic.a0_2 c0;
    public final Listeners l = new Listeners();
    public Surface surface;

    public void n0(a2_2 playbackInfo, int timelineChangeReason, int playWhenReadyChangeReason, boolean positionDiscontinuity, int positionDiscontinuityReason, long discontinuityWindowStartPositionUs, int ignoredMediaItemTransitionReason, boolean repeatCurrentMediaItem) {
        e0 = playbackInfo;
    }

    public void k0(Surface videoOutput) {
        surface = videoOutput;
    }

    /** The player's listener set: k() queues an event under its flag. */
    public static class Listeners {
        public final List<Object> events = new ArrayList<>();

        public void k(int eventFlag, Object event) {
            events.add(event);
        }
    }
}
