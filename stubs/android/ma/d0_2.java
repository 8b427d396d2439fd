// Stands in for ExoPlayer's ExoPlayerImpl.ComponentListener (obfuscated inside the app build): a is its player.
package ma;

public class d0_2 implements ic.z_2 {
    public g0_2 a;
}
