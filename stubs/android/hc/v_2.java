// Stands in for an ExoPlayer value source (obfuscated inside the app build): h() gives its current value.
package hc;

public class v_2 {
    public Object value;

    public Object h() {
        return value;
    }
}
