/*
 * Handles the two buttons of the delete confirmation dialog: action 0 only dismisses it, and any
 * other action deletes every selected recording. Deletion reads the dialog's DeleteDialogState to
 * reach the fragment and splits selected adapter items into local ones (non-empty file path) and
 * remote ones (empty path). It sends the remote record ids to the repository in one batch call,
 * removes local ones from the fragment's list and the view model, then closes the dialog and
 * clicks the close icon.
 */
package app.evlalor;

import kotlin.jvm.functions.Function1;
import io.reactivex.rxjava3.kotlin.SubscribersKt;
import android.view.View;

import app.provider.Checks;
import app.recording.list.RecordingAdapter;
import app.repository.AppRepositoryImpl;
import app.transcription5.PresenterCallback;
import app.transcription5.TranscriptionViewModel;

import com.brinonor.data.model.Recording;
import com.brinonor.data.model.RecordingModel;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import java.util.ArrayList;

public final class DeleteDialogClickListener implements View.OnClickListener {
    public final int action;
    public final DeleteRecordingDialog dialog;

    public DeleteDialogClickListener(DeleteRecordingDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        DeleteRecordingDialog dialog = this.dialog;
        switch (action) {
            case 0: {
                Checks.checkParameter("this$0", dialog);
                dialog.dismiss();
                return;
            }
            default: {
                Checks.checkParameter("this$0", dialog);
                // Set by the code that shows the dialog; if still null the click throws rather
                // than deleting anything.
                DeleteDialogState state = dialog.listener;
                if (state == null) {
                    Checks.throwUninitialized("listener");
                    throw null;
                }
                EvlaLorFragment fragment = state.fragment;

                // 1. Collect selected local recordings
                RecordingAdapter adapter = fragment.recordingAdapter;
                if (adapter == null) {
                    Checks.throwUninitialized("recordingAdapter");
                    throw null;
                }
                ArrayList<RecordingModel> listItems = new ArrayList<>();

                int index = 0;
                for (Object item : adapter.items) {
                    int next = index + 1;
                    // index only turns negative after int overflow, which the Kotlin helper
                    // reports as an error.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    boolean isLocal = ((RecordingModel) item).getFilePath().length() > 0;
                    if (isLocal && ((RecordingModel) item).isSelected()) {
                        listItems.add((RecordingModel) adapter.items.get(index));
                    }
                    index = next;
                }

                // 2. Collect IDs of selected remote recordings
                TranscriptionViewModel recordingViewModel = fragment.getRecordingViewModel();
                RecordingAdapter recordingAdapter = fragment.recordingAdapter;
                if (recordingAdapter == null) {
                    Checks.throwUninitialized("recordingAdapter");
                    throw null;
                }
                String recordIds = "";
                int notIdx = 0;

                for (Object item : recordingAdapter.items) {
                    int next = notIdx + 1;
                    if (notIdx < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    // An empty file path puts the item in the remote group, the exact complement
                    // of the local test above, so each selected item lands in exactly one group.
                    boolean isNotLocal = ((RecordingModel) item).getFilePath().length() == 0;
                    if (isNotLocal && ((RecordingModel) item).isSelected()) {
                        recordIds += ((RecordingModel) recordingAdapter.items.get(notIdx)).getRecordId() + ",";
                    }
                    notIdx = next;
                }

                // 3. Delete remote recordings by id
                recordIds = StringsKt.dropLast(recordIds, 1);
                recordingViewModel.getClass();
                if (recordIds.length() > 0) {
                    // The subscription is handed to the view model's disposables, and the two
                    // PresenterCallback codes 1 and 2 handle the outcome of the batch call.
                    recordingViewModel.addDisposable(
                            SubscribersKt.subscribeBy(
                                    ((AppRepositoryImpl) recordingViewModel.repository).deleteBatch(recordIds),
                                    (Function1) new PresenterCallback(recordingViewModel, 1),
                                    (Function1) new PresenterCallback(recordingViewModel, 2)
                            )
                    );
                }

                // 4. Remove selected local recordings
                if (!listItems.isEmpty()) {
                    // Iterates a copy because matches are removed from fragment.recordings, which
                    // would break iteration over that list itself.
                    ArrayList<Recording> recordings = new ArrayList<>();
                    recordings.addAll(fragment.recordings);

                    for (RecordingModel inListItem : listItems) {
                        for (Recording recording : recordings) {
                            // A recording matches only when both file path and display name agree.
                            if (Checks.areEqual(inListItem.getFilePath(), recording.getFilePath())
                                    && Checks.areEqual(inListItem.getAudioDisplayFileName(), recording.getAudioDisplayFileName())) {
                                fragment.recordings.remove(recording);
                            }
                        }

                        // Recopy after each item so the next item is matched against the
                        // shortened list.
                        recordings.clear();
                        recordings.addAll(fragment.recordings);

                        TranscriptionViewModel viewModel = fragment.getRecordingViewModel();
                        // Each local item is also passed to the view model for deletion, whether
                        // or not a list entry matched.
                        viewModel.deleteRecording(inListItem);
                    }
                }

                // 5. Close the dialog and leave selection mode
                state.dialog.dismiss();
                state.binding.closeIcon.performClick();
                return;
            }
        }
    }
}
