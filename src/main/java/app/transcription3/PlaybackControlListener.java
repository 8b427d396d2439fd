/*
 * Handles the transcription screen's player controls, chosen by mode: 0 jumps back five seconds, 1
 * jumps forward five seconds, 2 toggles play and pause, and any other value steps to the next
 * playback speed. Audio is driven by the activity's MediaPlayer. When the current recording is a
 * video, the activity's SimpleExoPlayer is moved in step with it so that picture and sound stay
 * aligned. Positions come from the seek bar's progress, which counts milliseconds because its
 * maximum was set to the player's duration. The activity's mediaPlayer, recording and speed state
 * are read fresh on each click.
 */
package app.transcription3;

import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.view.View;
import android.widget.ProgressBar;

import com.brinonor.R;
import com.brinonor.data.model.Recording;
import com.brinonor.presentation.transcription.activity.TranscriptionActivity;
import com.google.android.exoplayer2.ui.PlayerView;

import java.util.ArrayList;

import app.binding.BasePlayerBinding;
import compat.MediaPlayerCompat;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.SimpleExoPlayer;
import ui.transcript.selection.PlaybackSpeed;
import kotlin.jvm.internal.Intrinsics;

public final class PlaybackControlListener implements View.OnClickListener {
    /**
     * The binding whose seek bar, buttons and video views these handlers read and change; it is
     * passed in rather than read from the activity.
     */
    public final BasePlayerBinding playerBinding;
    public final TranscriptionActivity activity;
    // Selects which of the four handlers this listener runs
    public final int mode;

    public PlaybackControlListener(TranscriptionActivity transcriptionActivity, BasePlayerBinding basePlayerBinding, int i) {
        this.mode = i;
        this.activity = transcriptionActivity;
        this.playerBinding = basePlayerBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        BasePlayerBinding playerBinding = this.playerBinding;
        TranscriptionActivity activity = this.activity;
        switch (i) {
            case 0: {
                int i2 = TranscriptionActivity.ROOT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(playerBinding, "$this_apply");
                // The seek runs only while playing, so a click while paused or stopped does
                // nothing. mediaPlayer must already exist here, or checkNotNull throws
                // NullPointerException.
                MediaPlayer mediaPlayer = activity.mediaPlayer;
                Intrinsics.checkNotNull(mediaPlayer);
                if (mediaPlayer.isPlaying()) {
                    // Progress is the seek bar position in milliseconds; for example, 12000 gives
                    // a target of 7000.
                    ProgressBar seekBar = playerBinding.seekBar;
                    // Jump back five seconds
                    if (Build.VERSION.SDK_INT >= 26) {
                        // From API 26 the target is passed as a long to MediaPlayerCompat.seekTo;
                        // older devices use the int-only seekTo below.
                        MediaPlayer player = activity.mediaPlayer;
                        Intrinsics.checkNotNull(player);
                        MediaPlayerCompat.seekTo(player, (long) seekBar.getProgress() - 5000);
                    } else {
                        MediaPlayer player = activity.mediaPlayer;
                        Intrinsics.checkNotNull(player);
                        player.seekTo(seekBar.getProgress() - 5000);
                    }
                    // The video player gets the same target, so the picture follows the audio
                    // jump; audio-only recordings skip this.
                    Recording recording = activity.recording;
                    if (recording != null && recording.isVideo()) {
                        SimpleExoPlayer exoPlayer = activity.simpleExoPlayer;
                        // An unset simpleExoPlayer for a video recording throws here, after the
                        // audio has already moved.
                        if (exoPlayer == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("simpleExoPlayer");
                            throw null;
                        }
                        exoPlayer.seekTo((long) seekBar.getProgress() - 5000);
                    }
                }
                return;
            }
            case 1: {
                int i2 = TranscriptionActivity.ROOT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(playerBinding, "$this_apply");
                MediaPlayer mediaPlayer = activity.mediaPlayer;
                Intrinsics.checkNotNull(mediaPlayer);
                // Same rules as the backward jump: it runs only while playing, and audio and video
                // get the same target.
                if (mediaPlayer.isPlaying()) {
                    // For example, progress 12000 gives a target of 17000.
                    ProgressBar seekBar = playerBinding.seekBar;
                    // Jump forward five seconds
                    if (Build.VERSION.SDK_INT >= 26) {
                        MediaPlayer player = activity.mediaPlayer;
                        Intrinsics.checkNotNull(player);
                        MediaPlayerCompat.seekTo(player, (long) seekBar.getProgress() + 5000);
                    } else {
                        MediaPlayer player = activity.mediaPlayer;
                        Intrinsics.checkNotNull(player);
                        player.seekTo(seekBar.getProgress() + 5000);
                    }
                    Recording recording = activity.recording;
                    if (recording != null && recording.isVideo()) {
                        SimpleExoPlayer exoPlayer = activity.simpleExoPlayer;
                        if (exoPlayer == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("simpleExoPlayer");
                            throw null;
                        }
                        exoPlayer.seekTo((long) seekBar.getProgress() + 5000);
                    }
                }
                return;
            }
            case 2: {
                int i2 = TranscriptionActivity.ROOT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(playerBinding, "$this_apply");
                try {
                    // Unlike the seek handlers, a missing player here ends the click quietly
                    // instead of throwing.
                    MediaPlayer mediaPlayer = activity.mediaPlayer;
                    // Without a player the click does nothing, so the icon and overlays stay as
                    // they are.
                    if (mediaPlayer == null) {
                        return;
                    }
                    // playing is read once, before anything changes, so every branch below
                    // describes the change away from this state; true means this click pauses.
                    boolean playing = mediaPlayer.isPlaying();
                    // The paused overlay and hint show only when this click is pausing playback.
                    int overlayVisibility = playing ? View.VISIBLE : View.INVISIBLE;
                    // While playing, the button switches to the play icon; while stopped, it
                    // switches to the pause icon.
                    playerBinding.playButton.setImageResource(playing ? R.drawable.ic_play : R.drawable.ic_pause);
                    Recording recording = activity.recording;
                    // Audio recordings keep their views as they are; only video recordings swap
                    // between the video view and the still image.
                    if (recording != null && recording.isVideo()) {
                        View convertNowTv = playerBinding.convertNowText;
                        Intrinsics.checkNotNullExpressionValue(convertNowTv, "convertNowTv");
                        // On pause, the convert-now text and the still image appear and the video
                        // view hides; starting reverses this.
                        convertNowTv.setVisibility(playing ? View.VISIBLE : View.GONE);
                        View videoIv = playerBinding.videoImage;
                        Intrinsics.checkNotNullExpressionValue(videoIv, "videoIv");
                        videoIv.setVisibility(playing ? View.VISIBLE : View.GONE);
                        PlayerView videoView = playerBinding.videoPlayer;
                        Intrinsics.checkNotNullExpressionValue(videoView, "videoView");
                        videoView.setVisibility(!playing ? View.VISIBLE : View.GONE);
                        // Both overlay views follow overlayVisibility, and they are changed only
                        // for video recordings.
                        playerBinding.pausedOverlay.setVisibility(overlayVisibility);
                        playerBinding.pausedHint.setVisibility(overlayVisibility);
                    }
                    // In each direction the video player is paused or resumed before the
                    // MediaPlayer, through setPlayWhenReady rather than a stop, so its position is
                    // kept.
                    if (playing) {
                        Recording current = activity.recording;
                        if (current != null && current.isVideo()) {
                            SimpleExoPlayer exoPlayer = activity.simpleExoPlayer;
                            if (exoPlayer == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("simpleExoPlayer");
                                throw null;
                            }
                            exoPlayer.setPlayWhenReady(false);
                        }
                        MediaPlayer player = activity.mediaPlayer;
                        Intrinsics.checkNotNull(player);
                        player.pause();
                    } else {
                        Recording current = activity.recording;
                        if (current != null && current.isVideo()) {
                            SimpleExoPlayer exoPlayer = activity.simpleExoPlayer;
                            if (exoPlayer == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("simpleExoPlayer");
                                throw null;
                            }
                            exoPlayer.setPlayWhenReady(true);
                        }
                        MediaPlayer player = activity.mediaPlayer;
                        Intrinsics.checkNotNull(player);
                        player.start();
                        // Each start launches a new thread running the activity's run method;
                        // nothing in this handler joins or stops these threads.
                        new Thread(activity).start();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            default: {
                int i2 = TranscriptionActivity.ROOT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(playerBinding, "$this_apply");
                // Cycle to the next playback speed, wrapping around to the first
                PlaybackSpeed currentSpeed = activity.currentSpeed;
                // speedList must hold at least four entries. Indices 0 to 2 advance by one, index
                // 3 or above wraps to 0, and a speed missing from the list gives -1, which also
                // lands on index 0.
                ArrayList speedList = activity.speedList;
                int indexOf = speedList.indexOf(currentSpeed);
                Object next;
                String expression;
                // For example, index 1 selects index 2, and index 3 selects index 0.
                if (indexOf < 3) {
                    next = speedList.get(indexOf + 1);
                    // The expression text only labels the error message of the null check.
                    expression = "{\n                    sp\u2026ex + 1]\n                }";
                } else {
                    next = speedList.get(0);
                    expression = "{\n                    sp\u2026List[0]\n                }";
                }
                Intrinsics.checkNotNullExpressionValue(next, expression);
                // currentSpeed is stored on the activity before the players change, so the label
                // and both players read the same value.
                PlaybackSpeed speed = activity.currentSpeed = (PlaybackSpeed) next;
                playerBinding.speedText.setText(speed.getType());
                MediaPlayer mediaPlayer = activity.mediaPlayer;
                // Without a MediaPlayer, only the label and the video player change.
                // getPlaybackParams must return non-null, or checkNotNull throws.
                if (mediaPlayer != null) {
                    PlaybackParams playbackParams = mediaPlayer.getPlaybackParams();
                    Intrinsics.checkNotNull(playbackParams);
                    // setSpeed returns the same PlaybackParams, which is passed straight back with
                    // only its speed changed.
                    mediaPlayer.setPlaybackParams(playbackParams.setSpeed(activity.currentSpeed.getValue()));
                }
                Recording recording = activity.recording;
                if (recording != null && recording.isVideo()) {
                    SimpleExoPlayer exoPlayer = activity.simpleExoPlayer;
                    if (exoPlayer == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("simpleExoPlayer");
                        throw null;
                    }
                    float value = activity.currentSpeed.getValue();
                    // The ExoPlayer keeps its current pitch; only the speed is replaced.
                    PlaybackParameters parameters = exoPlayer.getPlaybackParameters();
                    exoPlayer.setPlaybackParameters(new PlaybackParameters(value, parameters.pitch));
                }
                return;
            }
        }
    }
}
