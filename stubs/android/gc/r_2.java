// Stands in for an ExoPlayer value consumer (obfuscated inside the app build): a() receives a value.
package gc;

public interface r_2 {
    void a(Object value);
}
