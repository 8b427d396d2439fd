/*
 * Finishes setting up the transcription screen once its MediaPlayer is prepared. The player is
 * left paused, the seek bar is scaled to the track length and the total-time label is filled in.
 * The player used is the one captured at construction, not the callback argument.
 */
package app.transcription3;

import android.media.MediaPlayer;

import app.binding.BasePlayerBinding;
import com.brinonor.presentation.transcription.activity.TranscriptionActivity;
import common.ServiceLocator;
import kotlin.jvm.internal.Intrinsics;

public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
    public final TranscriptionActivity activity;
    public final MediaPlayer player;

    public MediaPreparedListener(MediaPlayer mediaPlayer, TranscriptionActivity transcriptionActivity) {
        this.player = mediaPlayer;
        this.activity = transcriptionActivity;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        MediaPlayer player = this.player;
        Intrinsics.checkNotNullParameter(player, "$this_apply");
        TranscriptionActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Starting and then pausing at once leaves the player ready but paused, so the playback
        // toggle's isPlaying check reads false and its first press starts playback.
        player.start();
        player.pause();
        BasePlayerBinding basePlayerBinding = activity.binding;
        if (basePlayerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // getDuration is in milliseconds, so seek bar progress is too, which is why the
        // five-second jumps add or subtract 5000 from it.
        basePlayerBinding.seekBar.setMax(player.getDuration());
        BasePlayerBinding basePlayerBinding2 = activity.binding;
        if (basePlayerBinding2 != null) {
            basePlayerBinding2.fullTime.setText(ServiceLocator.INSTANCE.formatDuration(player.getDuration()));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
