package app.transcription3;

import android.media.MediaPlayer;

import com.brinonor.data.model.Recording;
import com.brinonor.data.model.TranscriptItem;
import com.brinonor.presentation.transcription.activity.TranscriptionActivity;

import compat.MediaPlayerCompat;

/**
 * A tapped transcript row moves playback, the seek bar and, for video, the video player to the
 * row's start.
 */
public final class TranscriptClickListener {
    public final TranscriptionActivity activity;

    public TranscriptClickListener(TranscriptionActivity activity) {
        this.activity = activity;
    }

    public final void onItemClick(TranscriptItem item) {
        MediaPlayer player = activity.mediaPlayer;
        // Without a prepared player there is nothing to move.
        if (player == null) {
            return;
        }
        long position = (long) (item.getStartTime() * 1000);
        MediaPlayerCompat.seekTo(player, position);
        Recording recording = activity.recording;
        if (recording != null && recording.isVideo()) {
            activity.simpleExoPlayer.seekTo(position);
        }
        activity.binding.seekBar.setProgress((int) position);
    }
}
