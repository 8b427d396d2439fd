// Stands in for ExoPlayer's ExoPlayerImplInternal.PlaybackInfoUpdate (obfuscated inside the app build).
package ma;

import media.bundle.a2_2;

public class j0_2 {
    public a2_2 b;
    public int c;
    public boolean d;
    public int e;
    public boolean f;
    public int g;
}
