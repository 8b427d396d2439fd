/*
 * Collects the recording screen's views into public fields: header and bottom areas, recording
 * controls, a chronometer, a progress bar, the live-text group and list, a retry button and a
 * RecorderVisualizerView waveform. RecordingLayoutBinding supplies these positionally through the
 * constructor. inflate creates that subclass from recording_layout and attaches it to parent only
 * on request.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brinonor.utils.widgets.RecorderVisualizerView;
import com.google.android.material.button.MaterialButton;

public abstract class RecordingLayoutBase extends ViewDataBinding {
    public final ImageView closeButton;
    public final View bottomDividerView;
    public final View bottomView;
    public final Chronometer chronometer;
    public final ConstraintLayout rootLayout;
    public final View headerBg;
    public final TextView liveInfoTextView;
    public final Group liveLayout;
    public final RecyclerView brataRelList;
    public final Group normalLayout;
    public final ImageView pauseButton;
    public final ProgressBar progressBar;
    public final ImageView recordingIndicator;
    public final TextView recordingLabel;
    public final MaterialButton retryButton;
    public final ImageView showLiveWordsButton;
    public final ImageView stopButton;
    public final ImageView textSizeButton;
    public final RecorderVisualizerView waveformView;

    /**
     * The nineteen view arguments map one-to-one onto the nineteen fields in the order assigned
     * below. Six are ImageView and three are plain View, so a misordered call still compiles and
     * binds the wrong widget.
     */
    public RecordingLayoutBase(Object obj, View view, View view2, View view3, Chronometer chronometer, ImageView imageView, ConstraintLayout constraintLayout, View view4, TextView textView, Group group, RecyclerView recyclerView, Group group2, ImageView imageView2, ProgressBar progressBar2, ImageView imageView3, TextView textView2, MaterialButton materialButton, ImageView imageView4, ImageView imageView5, ImageView imageView6, RecorderVisualizerView recorderVisualizerView) {
        // obj and the 0 are forwarded in ViewDataBinding's order, as every base class here passes them.
        super(obj, view, 0);
        this.bottomDividerView = view2;
        this.bottomView = view3;
        this.chronometer = chronometer;
        this.closeButton = imageView;
        // rootLayout receives slot 0 of the subclass's view array, which holds the layout root, so
        // it is the root view itself and not a nested container.
        this.rootLayout = constraintLayout;
        this.headerBg = view4;
        this.liveInfoTextView = textView;
        this.liveLayout = group;
        this.brataRelList = recyclerView;
        this.normalLayout = group2;
        this.pauseButton = imageView2;
        this.progressBar = progressBar2;
        this.recordingIndicator = imageView3;
        this.recordingLabel = textView2;
        this.retryButton = materialButton;
        this.showLiveWordsButton = imageView4;
        this.stopButton = imageView5;
        this.textSizeButton = imageView6;
        this.waveformView = recorderVisualizerView;
    }

    /**
     * Inflation does not attach, so the binding is complete first. With attachToParent true,
     * parent must be non-null because addView is called on it.
     */
    public static RecordingLayoutBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        RecordingLayoutBinding binding = new RecordingLayoutBinding(inflater.inflate(com.brinonor.R.layout.recording_layout, parent, false));
        if (attachToParent) {
            parent.addView(binding.getRoot());
        }
        return binding;
    }
}
