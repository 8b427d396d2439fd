/*
 * Writes the fragment's recording to the database, updating the row for an existing recording and
 * inserting one otherwise. With any action other than 0, a fresh insert is followed by posting
 * RecordingBackgroundTask action 2 to the UI thread, which deletes temporary files and finishes
 * the activity with an OK result.
 */
package app.recording;

import com.brinonor.data.model.Recording;

import common.ServiceLocator;

public final class RecordingSaveTask implements Runnable {
    public final int action;
    public final TranscriptEditorFragment fragment;
    public final Recording recording;

    @Override
    public final void run() {
        switch (action) {
            case 0: {
                if (fragment.isExistingRecording) {
                    ServiceLocator.getDatabase().recordingDao().update(recording);
                } else {
                    ServiceLocator.getDatabase().recordingDao().insert(recording);
                }
                return;
            }
            default: {
                if (fragment.isExistingRecording) {
                    ServiceLocator.getDatabase().recordingDao().update(recording);
                } else {
                    ServiceLocator.getDatabase().recordingDao().insert(recording);
                    // requireActivity throws if the fragment has detached, but only after the row
                    // has already been inserted.
                    fragment.requireActivity().runOnUiThread(new RecordingBackgroundTask(fragment, 2));
                }
                return;
            }
        }
    }

    public RecordingSaveTask(TranscriptEditorFragment fragment, Recording recording, int action) {
        this.action = action;
        this.fragment = fragment;
        this.recording = recording;
    }
}
