// Stands in for ExoPlayer's MediaCodecAdapter interface in the form the compiled-in codec adapters implement (the served 2.19.1 interface has other signatures).
package app.media;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;

import decoder.CryptoInfoHolder;

import java.nio.ByteBuffer;

import video.VideoFrameListener;

/**
 * The calls a renderer makes on a codec, whatever runs it.
 */
public interface MediaCodecAdapter {
    void flush();

    ByteBuffer getInputBuffer(int index);

    MediaFormat getOutputFormat();

    ByteBuffer getOutputBuffer(int index);

    void onStart();

    void queueInputBuffer(int index, int size, int flags, long presentationTimeUs);

    void queueSecureInputBuffer(int index, CryptoInfoHolder cryptoInfo, long presentationTimeUs);

    void releaseOutputBuffer(int index, boolean render);

    void releaseOutputOnTime(int index, long renderTimeNs);

    void setOnFrameRenderedListener(VideoFrameListener listener, Handler handler);

    void setOutputSurface(Surface surface);

    void setParameters(Bundle params);

    void setVideoScalingMode(int scalingMode);

    int dequeueInputBufferIndex();

    int dequeueOutputBuffer(MediaCodec.BufferInfo bufferInfo);

    void release();
}
