// Stands in for the frame-rendered listener of ExoPlayer's video renderer (a private class of MediaCodecVideoRenderer).
package video;

import android.os.Handler;

/**
 * Told when the codec has rendered a frame. Before API 30 the time is posted to handler instead.
 */
public abstract class VideoFrameListener {
    public final Handler handler;

    public VideoFrameListener(Handler handler) {
        this.handler = handler;
    }

    public abstract void onFrameRendered(long presentationTimeUs);
}
