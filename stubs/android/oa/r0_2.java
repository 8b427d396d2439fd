// Stands in for ExoPlayer's DefaultAudioSink (obfuscated inside the app build): the shared executor that releases audio tracks, its lock and its count of pending releases.
package oa;

import java.util.concurrent.ExecutorService;

public class r0_2 {
    public static final Object h0_2 = new Object();
    public static ExecutorService i0;
    public static int j0_3;
}
