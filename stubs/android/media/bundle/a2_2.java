// Stands in for ExoPlayer's PlaybackInfo (obfuscated inside the app build): a the timeline, b the playing period, d the requested position, r the position.
package media.bundle;

public class a2_2 {
    public w2_2 a;
    public pb.z_2 b;
    public long d;
    public long r;
}
