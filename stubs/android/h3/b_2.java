// Stands in for an ExoPlayer listener event (obfuscated inside the app build): the event kind and its value.
package h3;

public class b_2 {
    public final int kind;
    public final Object value;

    public b_2(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }
}
