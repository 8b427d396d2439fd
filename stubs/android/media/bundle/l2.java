// Stands in for ExoPlayer's PlaylistTimeline (obfuscated inside the app build): k holds the timeline of each playlist item.
package media.bundle;

public class l2 extends w2_2 {
    public final w2_2[] k;

    public l2(w2_2[] k) {
        this.k = k;
    }

    @Override
    public boolean q() {
        for (w2_2 timeline : k) {
            if (!timeline.q()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public u2_2 h(Object periodUid, u2_2 period) {
        for (w2_2 timeline : k) {
            if (!timeline.q()) {
                return timeline.h(periodUid, period);
            }
        }
        return period;
    }
}
