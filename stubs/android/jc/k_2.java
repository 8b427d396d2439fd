// Stands in for ExoPlayer's SphericalGLSurfaceView (obfuscated inside the app build): its listeners a, and its current texture g and surface h.
package jc;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.concurrent.CopyOnWriteArrayList;

public class k_2 {
    @SuppressWarnings("rawtypes")
    public final CopyOnWriteArrayList a = new CopyOnWriteArrayList();
    public SurfaceTexture g;
    public Surface h;
}
