/*
 * Runnable whose action code selects one job for the transcript editor. Action 0 counts all stored
 * recordings and hands the count back on the UI thread, and 1 deletes the row matching the
 * recording's file path. Any other code removes temporary files and finishes the recording
 * activity with an OK result. RecorderControlClickListener runs action 1 on a new thread, and
 * RecordingSaveTask posts action 2 to the UI thread.
 */
package app.recording;

import android.app.Activity;
import android.content.Intent;

import kotlin.collections.CollectionsKt;

import app.tasks.RecordingDao;

import com.brinonor.data.model.Recording;
import com.brinonor.presentation.recording.activity.RecordingActivity;

import common.ServiceLocator;

import navigation.RecordingHolder;

public final class RecordingBackgroundTask implements Runnable {
    public final int action;
    public final TranscriptEditorFragment fragment;

    @Override
    public final void run() {
        switch (action) {
            case 0: {
                // The DAO result is copied to a list only to take its size.
                int recordingCount = CollectionsKt.toList(ServiceLocator.getDatabase().recordingDao().getAllRecordings()).size();
                Activity activity = fragment.getActivity();
                // If the fragment has detached by the time the query ends, the count is dropped.
                if (activity != null) {
                    activity.runOnUiThread(() -> fragment.updateRecordingCount(recordingCount));
                }
                return;
            }
            case 1: {
                RecordingDao recordingDao = ServiceLocator.getDatabase().recordingDao();
                Recording recording = fragment.recording;
                String filePath = recording.getFilePath();
                // A null path is passed as an empty string, so the DAO never receives null.
                recordingDao.deleteByAudioName(filePath == null ? "" : filePath);
                return;
            }
            default: {
                RecordingHolder callback = fragment.listener;
                if (callback != null) {
                    RecordingActivity activity = (RecordingActivity) callback;
                    activity.deleteTempFiles();
                    // The OK result carries keyConvertRecording set to false for the caller.
                    activity.setResult(Activity.RESULT_OK,
                            new Intent()

                                    .putExtra("keyConvertRecording", false)
                    );

                    activity.finishAfterTransition();
                }
                return;
            }
        }
    }

    public RecordingBackgroundTask(TranscriptEditorFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }
}
