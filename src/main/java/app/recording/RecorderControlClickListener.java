/*
 * A single click listener for the transcript editor's controls, with the action code choosing the
 * button. Action 0 goes back, and 1 deletes an existing recording's row on a new thread and then
 * asks the host for the close dialog. Actions 2 and 3 start transcription with different origin
 * tags. Action 4 lowers and any other code raises the speaker count, kept within 1 to 5 and shown
 * in the caption text.
 */
package app.recording;

import android.text.Editable;
import android.view.View;

import androidx.activity.ComponentActivity;

import app.recording.save.LanguagePresenter;

import com.brinonor.presentation.recording.activity.RecordingActivity;

import app.binding.ToolbarScreenBase;

import navigation.RecordingHolder;

public final class RecorderControlClickListener implements View.OnClickListener {
    public final int action;
    public final TranscriptEditorFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                ComponentActivity activity = fragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
                return;
            }
            case 1: {
                if (fragment.isExistingRecording) {
                    // RecordingBackgroundTask action 1 deletes by file path off the UI thread; the
                    // dialog below is shown without waiting for it.
                    new Thread(new RecordingBackgroundTask(fragment, 1)).start();
                }

                RecordingHolder callback = fragment.listener;
                if (callback != null) {
                    ((RecordingActivity) callback).showCloseDialog();
                }
                return;
            }
            case 2: {
                LanguagePresenter presenter = fragment.getPresenter();
                ToolbarScreenBase binding = fragment.binding;
                Editable text = binding.noteField.getText();
                // The note text is turned into a string with the file extension appended and
                // passed as the first argument.
                String notes = text + fragment.getFileExtension();
                presenter.transcribeAudio(notes, "originLater");
                return;
            }
            case 3: {
                LanguagePresenter presenter = fragment.getPresenter();
                ToolbarScreenBase binding = fragment.binding;
                Editable text = binding.noteField.getText();
                String notes = text + fragment.getFileExtension();
                presenter.transcribeAudio(notes, "originConvert");
                return;
            }
            case 4: {
                // The count only drops while above 1: 2 becomes 1, and 1 stays 1.
                int textSize = fragment.numberOfSpeakers;
                if (textSize > 1) {
                    textSize--;
                    fragment.numberOfSpeakers = textSize;
                }
                // The caption is refreshed even when the count did not change.
                fragment.binding.captionText.setText(String.valueOf(fragment.numberOfSpeakers));
                return;
            }
            default: {
                int textSize = fragment.numberOfSpeakers;
                // The count only rises below 5: 4 becomes 5, and 5 stays 5.
                if (textSize < 5) {
                    fragment.numberOfSpeakers = textSize + 1;
                }
                fragment.binding.captionText.setText(String.valueOf(fragment.numberOfSpeakers));
                return;
            }
        }
    }

    public RecorderControlClickListener(TranscriptEditorFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }
}
