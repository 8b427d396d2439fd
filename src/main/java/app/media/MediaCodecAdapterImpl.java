/*
 * Adapts a MediaCodec used synchronously to the MediaCodecAdapter interface, mostly by passing
 * calls straight through. Before API 21 it keeps the codec's input and output buffer arrays and
 * indexes into them; from API 21 it asks the codec for each buffer by index. Dequeue calls use a
 * zero timeout, so they return at once with an index or a negative status. release clears the
 * cached arrays before releasing the codec.
 */
package app.media;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;

import decoder.CryptoInfoHolder;

import java.nio.ByteBuffer;

import com.google.android.exoplayer2.util.Util;

import video.VideoFrameListener;

public final class MediaCodecAdapterImpl implements MediaCodecAdapter {
    public final MediaCodec codec;
    /**
     * Null from API 21 on; filled in the constructor and, for output, refreshed in
     * dequeueOutputBuffer.
     */
    public ByteBuffer[] inputBuffers;
    public ByteBuffer[] outputBuffers;

    public MediaCodecAdapterImpl(MediaCodec mediaCodec) {

        codec = mediaCodec;
        // Buffer arrays are only needed before API 21
        if (Util.SDK_INT < 21) {
            inputBuffers = mediaCodec.getInputBuffers();
            outputBuffers = mediaCodec.getOutputBuffers();
        }
    }

    @Override
    public final void flush() {
        codec.flush();
    }

    @Override
    public final ByteBuffer getInputBuffer(int i) {
        if (Util.SDK_INT >= 21) {
            return codec.getInputBuffer(i);
        } else {
            return this.inputBuffers[i];
        }
    }

    @Override
    public final MediaFormat getOutputFormat() {
        return codec.getOutputFormat();
    }

    @Override
    public final ByteBuffer getOutputBuffer(int i) {
        if (Util.SDK_INT >= 21) {
            return codec.getOutputBuffer(i);
        } else {
            return this.outputBuffers[i];
        }
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void queueInputBuffer(int i, int i2, int i3, long j) {
        codec.queueInputBuffer(i, 0, i2, j, i3);
    }

    @Override
    public final void queueSecureInputBuffer(int i, CryptoInfoHolder cryptoInfoHolder, long j) {
        codec.queueSecureInputBuffer(i, 0, cryptoInfoHolder.info, j, 0);
    }

    @Override
    public final void releaseOutputBuffer(int i, boolean z) {
        codec.releaseOutputBuffer(i, z);
    }

    @Override
    public final void releaseOutputOnTime(int i, long j) {
        codec.releaseOutputBuffer(i, j);
    }

    @Override
    public final void setOnFrameRenderedListener(VideoFrameListener videoFrameListener, Handler handler) {
        this.codec.setOnFrameRenderedListener(new FrameRenderedListener(this, videoFrameListener, 1), handler);
    }

    @Override
    public final void setOutputSurface(Surface surface) {
        codec.setOutputSurface(surface);
    }

    @Override
    public final void setParameters(Bundle bundle) {
        codec.setParameters(bundle);
    }

    @Override
    public final void setVideoScalingMode(int i) {
        codec.setVideoScalingMode(i);
    }

    @Override
    public final int dequeueInputBufferIndex() {
        return codec.dequeueInputBuffer(0);
    }

    // Skips INFO_OUTPUT_BUFFERS_CHANGED (-3), refreshing the buffers before API 21
    @Override
    public final int dequeueOutputBuffer(MediaCodec.BufferInfo bufferInfo) {
        int dequeueOutputBuffer;
        // Other statuses, such as -1 or -2, and real buffer indices go back to the caller
        // unchanged.
        do {
            dequeueOutputBuffer = this.codec.dequeueOutputBuffer(bufferInfo, 0);
            if (Util.SDK_INT < 21 && dequeueOutputBuffer == -3) {
                outputBuffers = this.codec.getOutputBuffers();
                dequeueOutputBuffer = -3;
            }
        } while (dequeueOutputBuffer == -3);
        return dequeueOutputBuffer;
    }

    @Override
    public final void release() {
        // The arrays are cleared first so that no buffer references outlive the codec.
        this.inputBuffers = null;
        this.outputBuffers = null;
        this.codec.release();
    }
}
