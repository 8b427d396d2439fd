/*
 * Click handler for the transcript bottom sheet, with the action code choosing the button; every
 * path ends by dismissing the sheet. Action 0 forwards the record id, title and notes from the
 * sheet's arguments to VelmeRiaActivity for a result. Action 1 deletes the current record through
 * the host activity's view model, subscribing the repository call with two TranscriptionCallback
 * handlers and keeping the subscription as a disposable. Other codes only dismiss the sheet.
 */
package app.transcription;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.ComponentActivity;

import app.repository.AppRepositoryImpl;
import app.transcription4.TranscriptionCallback;
import app.transcription.viewmodel.TranscriptionViewModel;

import com.brinonor.data.model.Recording;
import com.brinonor.presentation.velmeria.activity.VelmeRiaActivity;
import com.brinonor.presentation.transcription.activity.TranscriptionActivity;
import io.reactivex.rxjava3.kotlin.SubscribersKt;

import app.transcription.host.TranscriptionView;

public final class TranscriptionClickListener implements View.OnClickListener {
    public final int action;
    public final BottomSheetEditFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                Bundle arguments = fragment.getArguments();
                // Missing arguments or keys become empty strings, so the intent always carries all
                // three extras.
                String recordId = arguments != null ? arguments.getString("keyRecordId") : null;
                if (recordId == null) {
                    recordId = "";
                }
                // Each read fetches the bundle again; a null bundle gives an empty string for
                // every value.
                arguments = fragment.getArguments();
                String recordTitle = arguments != null ? arguments.getString("keyRecordTitle") : null;
                if (recordTitle == null) {
                    recordTitle = "";
                }
                arguments = fragment.getArguments();
                String recordNotes = arguments != null ? arguments.getString("keyRecordNotes") : null;
                if (recordNotes == null) {
                    recordNotes = "";
                }
                Intent intent = new Intent(fragment.requireActivity(), VelmeRiaActivity.class);
                intent.putExtra("keyRecordId", recordId);
                intent.putExtra("keyRecordTitle", recordTitle);
                intent.putExtra("keyRecordNotes", recordNotes);
                ComponentActivity activity = fragment.getActivity();
                if (activity != null) {
                    // Started from the activity, not the fragment, so result code 1100 is
                    // delivered to the activity's own result handling.
                    activity.startActivityForResult(intent, 1100);
                }

                // The sheet is dismissed even when the activity is gone and nothing was started.
                fragment.dismiss();
                return;
            }
            case 1: {
                TranscriptionView callback = fragment.callback;
                if (callback != null) {
                    // The cast assumes the callback is a TranscriptionActivity and throws
                    // ClassCastException otherwise.
                    TranscriptionActivity activity = (TranscriptionActivity) callback;
                    TranscriptionViewModel viewModel = activity.getViewModel();
                    String recordId = "";
                    Recording recording = activity.recording;
                    // With no recording or no id, deleteRecord receives an empty string.
                    if (recording != null && recording.getRecordId() != null) {
                        recordId = recording.getRecordId();
                    }
                    // In RxKotlin's subscribeBy the first handler given is onError and the second
                    // handles completion or success. The view model keeps the subscription so it
                    // can dispose of it.
                    viewModel.addDisposable(SubscribersKt.subscribeBy(
                            ((AppRepositoryImpl) viewModel.repository).deleteRecord(recordId),
                            new TranscriptionCallback(viewModel, 0),
                            new TranscriptionCallback(viewModel, 1)));
                }

                // The sheet closes at once, without waiting for the deletion to finish.
                fragment.dismiss();
                return;
            }
            default:
                fragment.dismiss();
                return;
        }
    }

    public TranscriptionClickListener(BottomSheetEditFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }
}
