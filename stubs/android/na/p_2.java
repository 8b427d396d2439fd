// Stands in for an ExoPlayer analytics event carrying a decoder name (obfuscated inside the app build).
package na;

public class p_2 {
    public final b_2 eventTime;
    public final String name;
    public final int kind;

    public p_2(b_2 eventTime, String name, int kind) {
        this.eventTime = eventTime;
        this.name = name;
        this.kind = kind;
    }
}
