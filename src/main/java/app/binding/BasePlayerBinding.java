/*
 * Holds the player screen's widgets as final fields and inflates the player layout into a
 * PlayerBinding. Twenty widgets arrive as constructor arguments that PlayerBinding has mapped from
 * the view tree. The two paused views are instead looked up by id on the root view during
 * construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;

public abstract class BasePlayerBinding extends ViewDataBinding {
    public static final int NO_INDEX = 0;

    /**
     * components in the layout.
     */
    public final ImageView backButton;
    public final ImageView backButtonVideo;
    public final TextView convertNowText;
    public final TextView currentTime;
    public final ImageView exportButton;
    public final ImageView exportButtonVideo;
    public final ImageView fastForwardButton;
    public final TextView fullTime;
    public final ImageView optionsButton;
    public final ImageView optionsButtonWhite;
    public final ImageView playButton;
    public final TextView recordingDate;
    public final TextView recordingInfo;
    public final TextView recordingTitle;
    public final ImageView rewindButton;
    public final SeekBar seekBar;
    public final TextView speedText;
    public final RecyclerView transcriptionRecycler;
    public final ImageView videoImage;
    public final PlayerView videoPlayer;
    // Shown over the video while it is paused.
    public final View pausedOverlay;
    public final View pausedHint;

    /**
     * Argument order here, not the order of views in the layout, decides which widget lands in
     * which field, so PlayerBinding must pass them in exactly this sequence.
     */
    public BasePlayerBinding(final Object parentComponent, View parentView, ImageView backButton, ImageView backButtonVideo, TextView convertNowText, TextView currentTime, ImageView exportButton, ImageView exportButtonVideo, ImageView fastForwardButton, TextView fullTime, ImageView optionsButton, ImageView optionsButtonWhite, ImageView playButton, TextView recordingDate, TextView recordingInfo, TextView recordingTitle, ImageView rewindButton, SeekBar seekBar, TextView speedText, RecyclerView transcriptionRecycler, ImageView videoImage, PlayerView videoPlayer) {
        // parentComponent is passed before parentView, the same as this constructor's own
        // parameter order.
        super(parentComponent, parentView, 0);
        this.backButton = backButton;
        this.backButtonVideo = backButtonVideo;
        this.convertNowText = convertNowText;
        this.currentTime = currentTime;
        this.exportButton = exportButton;
        this.exportButtonVideo = exportButtonVideo;
        this.fastForwardButton = fastForwardButton;
        this.fullTime = fullTime;
        this.optionsButton = optionsButton;
        this.optionsButtonWhite = optionsButtonWhite;
        this.playButton = playButton;
        this.recordingDate = recordingDate;
        this.recordingInfo = recordingInfo;
        this.recordingTitle = recordingTitle;
        this.rewindButton = rewindButton;
        this.seekBar = seekBar;
        this.speedText = speedText;
        this.transcriptionRecycler = transcriptionRecycler;
        this.videoImage = videoImage;
        this.videoPlayer = videoPlayer;
        // findViewById searches parentView and its descendants and returns null when no view has
        // the id, so pausedOverlay and pausedHint can be null. Neither id is in PlayerBinding's
        // viewIndexMap.
        this.pausedOverlay = parentView.findViewById(com.brinonor.R.id.pausedOverlay);
        this.pausedHint = parentView.findViewById(com.brinonor.R.id.pausedHint);
    }

    public static BasePlayerBinding inflate(LayoutInflater inflater) {
        // With a null parent the root gets no layout parameters from a container and is not
        // attached anywhere; the caller must add it to the view hierarchy itself.
        return new PlayerBinding(inflater.inflate(com.brinonor.R.layout.player, null, false));
    }
}
