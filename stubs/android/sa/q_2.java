// Stands in for ExoPlayer's SeekMap.Unseekable (obfuscated inside the app build): a seek map of a fixed duration that cannot seek.
package sa;

public class q_2 implements v_2 {
    private final long durationUs;

    public q_2(long durationUs) {
        this.durationUs = durationUs;
    }

    @Override
    public long j() {
        return durationUs;
    }

    @Override
    public boolean g() {
        return false;
    }
}
