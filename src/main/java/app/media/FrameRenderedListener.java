/*
 * Forwards MediaCodec frame-rendered callbacks to a VideoFrameListener. Ordinal 0 serves
 * MediaCodecAsyncAdapter and any other value MediaCodecAdapterImpl; the cast in each branch fails
 * if the adapter has another type. Both branches forward the presentation time the same way.
 */
package app.media;

import android.media.MediaCodec;
import android.os.Handler;
import android.os.Message;

import com.google.android.exoplayer2.util.Util;

import video.VideoFrameListener;

public final class FrameRenderedListener implements MediaCodec.OnFrameRenderedListener {

    public final int ordinal;
    public final MediaCodecAdapter adapter;
    public final VideoFrameListener listener;

    public FrameRenderedListener(MediaCodecAdapter adapter, VideoFrameListener listener, int ordinal) {
        this.ordinal = ordinal;
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public final void onFrameRendered(MediaCodec mediaCodec, long presentationTimeUs, long nanoTime) {
        switch (this.ordinal) {
            case 0:
                ((MediaCodecAsyncAdapter) this.adapter).getClass();
                this.listener.getClass();

                // Before API 30 the timestamp is posted to the front of the handler's queue
                if (Util.SDK_INT < 30) {
                    Handler handler = this.listener.handler;
                    // The 64-bit timestamp is split into two ints with what 0: arg1 holds the high
                    // 32 bits and arg2 the low 32, so 0x1_0000_0005 gives arg1 1 and arg2 5; the
                    // handler has to join them back.
                    handler.sendMessageAtFrontOfQueue(Message.obtain(handler, 0, (int) (presentationTimeUs >> 32), (int) presentationTimeUs));
                } else {
                    // From API 30 the listener is called directly, with no message in between.
                    this.listener.onFrameRendered(presentationTimeUs);
                }
                break;
            default:
                ((MediaCodecAdapterImpl) this.adapter).getClass();
                this.listener.getClass();

                if (Util.SDK_INT < 30) {
                    Handler handler = this.listener.handler;
                    handler.sendMessageAtFrontOfQueue(Message.obtain(handler, 0, (int) (presentationTimeUs >> 32), (int) presentationTimeUs));
                } else {
                    this.listener.onFrameRendered(presentationTimeUs);
                }
                break;
        }
    }

}
