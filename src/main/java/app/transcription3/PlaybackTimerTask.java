/*
 * A Timer task that, while the activity's MediaPlayer is playing, posts the transcript-highlight
 * job (TranscriptionRunnable mode 3) to the UI thread. With no player, or a paused one, a tick
 * does nothing.
 */
package app.transcription3;

import android.media.MediaPlayer;

import com.brinonor.presentation.transcription.activity.TranscriptionActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.TimerTask;

public final class PlaybackTimerTask extends TimerTask {
    public static final int defaultIndex = 0;
    public final TranscriptionActivity activity;

    public PlaybackTimerTask(TranscriptionActivity transcriptionActivity) {
        this.activity = transcriptionActivity;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public final void run() {
        TranscriptionActivity activity = this.activity;
        MediaPlayer mediaPlayer = activity.mediaPlayer;
        if (mediaPlayer != null) {
            Intrinsics.checkNotNull(mediaPlayer);
            if (mediaPlayer.isPlaying()) {
                // The highlight job updates the adapter and calls notifyDataSetChanged, hence the
                // hop from the timer thread to the UI thread.
                activity.runOnUiThread(new TranscriptionRunnable(activity, 3));
            }
        }
    }
}
