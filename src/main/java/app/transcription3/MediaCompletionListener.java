/*
 * Resets the transcription screen's play button to the play icon when the MediaPlayer reports the
 * end of playback. The icon then matches the stopped player, which the play/pause toggle will
 * start again on its next press.
 */
package app.transcription3;

import android.media.MediaPlayer;

import com.brinonor.R;
import app.binding.BasePlayerBinding;
import com.brinonor.presentation.transcription.activity.TranscriptionActivity;
import kotlin.jvm.internal.Intrinsics;

public final class MediaCompletionListener implements MediaPlayer.OnCompletionListener {
    public final TranscriptionActivity activity;

    public MediaCompletionListener(TranscriptionActivity transcriptionActivity) {
        this.activity = transcriptionActivity;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        TranscriptionActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        BasePlayerBinding basePlayerBinding = activity.binding;
        if (basePlayerBinding != null) {
            // Throws UninitializedPropertyAccessException if playback ends before the activity has
            // set binding.
            basePlayerBinding.playButton.setImageResource(R.drawable.ic_play);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
