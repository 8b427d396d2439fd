// Stands in for ExoPlayer's DefaultDrmSessionManager (obfuscated inside the app build): o its count of preparations, s its looper, m its preacquired references, b() acquires a session.
package ra;

import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public class h_2 {
    public int o;
    public Looper s;
    public final Set<Object> m = new HashSet<>();

    public Object b(Looper playbackLooper, Object eventDispatcher, ma.q0_2 format, boolean shouldReleasePreacquiredSessionsBeforeRetrying) {
        return null;
    }
}
