// Stands in for an ExoPlayer analytics event carrying an error (obfuscated inside the app build).
package na;

public class k_2 {
    public final b_2 eventTime;
    public final Exception error;
    public final int kind;

    public k_2(b_2 eventTime, Exception error, int kind) {
        this.eventTime = eventTime;
        this.error = error;
        this.kind = kind;
    }
}
