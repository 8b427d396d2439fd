// Stands in for ExoPlayer's ExoPlayerImpl.MediaSourceHolderSnapshot (obfuscated inside the app build): b is its timeline.
package ma;

import media.bundle.w2_2;

public class f0_2 {
    public w2_2 b;
}
