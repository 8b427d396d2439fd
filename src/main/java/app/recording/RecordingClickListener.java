/*
 * Handles both buttons of the close-recording dialog. The discard path stops the recorder fragment
 * found in the container, deletes temporary files and finishes the host activity.
 */
package app.recording;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.brinonor.R;
import com.brinonor.presentation.recording.activity.RecordingActivity;

import navigation.RecordingHolder;

/**
 * action 0 dismisses the dialog. Any other value discards the recording.
 */
public final class RecordingClickListener implements View.OnClickListener {
    public final int action;
    public final CloseRecordingDialogFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                fragment.dismiss();
                return;
            default: {
                // The dialog must be attached to its host, or this throws before anything is discarded.
                RecordingHolder holder = (RecordingHolder) fragment.requireActivity();
                // The cast assumes the host is a RecordingActivity and throws ClassCastException
                // otherwise.
                RecordingActivity activity = (RecordingActivity) holder;
                Fragment recorder = activity.getSupportFragmentManager().findFragmentById(R.id.recorderContainer);
                // instanceof also skips the stop when the container holds no fragment.
                if (recorder instanceof RecordingFragment) {
                    ((RecordingFragment) recorder).stopRecording(false);
                }
                // Temporary files are removed whether or not a recorder was found.
                activity.deleteTempFiles();
                activity.finishAfterTransition();
                return;
            }
        }
    }

    public RecordingClickListener(CloseRecordingDialogFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }
}
