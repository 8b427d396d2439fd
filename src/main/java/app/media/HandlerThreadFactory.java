/*
 * Guava Supplier that creates a new, unstarted HandlerThread on every get. The name comes from
 * MediaCodecAsyncAdapter.threadName with threadId and a prefix: kind 0 uses the
 * MediaCodecAsyncAdapter prefix, any other value the queueing-thread prefix.
 */
package app.media;

import android.os.HandlerThread;

import com.google.common.base.Supplier;

public final class HandlerThreadFactory implements Supplier {
    public final int kind;
    public final int threadId;

    /**
     * The argument order differs from the field order: threadId comes first.
     */
    public HandlerThreadFactory(int threadId, int kind) {
        this.kind = kind;
        this.threadId = threadId;
    }

    @Override
    public final Object get() {
        HandlerThread threadAdapter;
        switch (this.kind) {
            case 0:
                threadAdapter = new HandlerThread(MediaCodecAsyncAdapter.threadName(threadId, "ExoPlayer:MediaCodecAsyncAdapter:"));
                break;
            default:
                threadAdapter = new HandlerThread(MediaCodecAsyncAdapter.threadName(threadId, "ExoPlayer:MediaCodecQueueingThread:"));
                break;
        }
        return threadAdapter;
    }
}
