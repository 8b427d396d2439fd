/*
 * Runs one of four transcription-screen jobs on TranscriptionActivity, chosen by mode. Mode 0
 * writes the current recording back through the recording DAO. Mode 1 copies the seek bar position
 * into the current-time label. Mode 2 resolves an upload batch id and then either opens
 * RecordingActivity with it or shows a snackbar. Any other mode, which PlaybackTimerTask posts,
 * recomputes which transcript item and words to underline for the current playback position.
 */
package app.transcription3;

import android.content.Intent;
import android.media.MediaPlayer;

import kotlin.text.StringsKt;

import app.binding.BasePlayerBinding;
import com.brinonor.BrinoNorApp;
import com.brinonor.data.model.Recording;
import com.brinonor.data.model.TranscriptItem;
import com.brinonor.data.model.Word;
import com.brinonor.presentation.recording.activity.RecordingActivity;
import com.brinonor.presentation.transcription.activity.TranscriptionActivity;
import app.tasks.RecordingDao;
import common.ServiceLocator;
import app.transcript.TranscriptAdapter;
import kotlin.collections.CollectionsKt;
import com.google.android.material.snackbar.Snackbar;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class TranscriptionRunnable implements Runnable {
    public final TranscriptionActivity activity;
    // Selects which of the four tasks this runnable performs
    public final int mode;

    public TranscriptionRunnable(TranscriptionActivity transcriptionActivity, int i) {
        this.mode = i;
        this.activity = transcriptionActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        TranscriptionActivity activity = this.activity;
        switch (i) {
            case 0: {
                int i2 = TranscriptionActivity.ROOT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                BrinoNorApp app = BrinoNorApp.instance;
                // Requires activity.recording to be non-null; the thread this runs on is chosen by
                // the caller.
                RecordingDao recordingDao = ServiceLocator.getDatabase().recordingDao();
                Recording recording = activity.recording;
                Intrinsics.checkNotNull(recording);
                recordingDao.update(recording);
                return;
            }
            case 1: {
                int i2 = TranscriptionActivity.ROOT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                BasePlayerBinding basePlayerBinding = activity.binding;
                if (basePlayerBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Progress is in milliseconds, so the label shows the same clock as the seek bar
                // thumb.
                String time = ServiceLocator.INSTANCE.formatDuration(basePlayerBinding.seekBar.getProgress());
                basePlayerBinding.currentTime.setText(time);
                return;
            }
            case 2: {
                int i2 = TranscriptionActivity.ROOT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                BrinoNorApp app = BrinoNorApp.instance;
                ArrayList recordings = ServiceLocator.getDatabase().recordingDao().getAllRecordings();
                // A non-blank keyBatchId extra is used as is; a null or whitespace-only one falls
                // back to the database.
                String stringExtra = activity.getIntent().getStringExtra("keyBatchId");
                String uploadBatchId;
                if (stringExtra == null || StringsKt.isBlank(stringExtra)) {
                    // No batch id was passed, so take the one stored with the matching recording
                    Recording matching = null;
                    Iterator iterator = recordings.iterator();
                    while (iterator.hasNext()) {
                        Recording candidate = (Recording) iterator.next();
                        Recording current = activity.recording;
                        // Matching is by recordId. With a null current recording, null is compared
                        // against each id, so only a recording with a null id would match.
                        if (Intrinsics.areEqual(current != null ? current.getRecordId() : null, candidate.getRecordId())) {
                            matching = candidate;
                            break;
                        }
                    }
                    // No match and a stored null both become the empty string, which the length
                    // test below treats as missing.
                    uploadBatchId = matching != null ? matching.getUploadBatchId() : null;
                    if (uploadBatchId == null) {
                        uploadBatchId = "";
                    }
                } else {
                    uploadBatchId = activity.getIntent().getStringExtra("keyBatchId");
                    if (uploadBatchId == null) {
                        uploadBatchId = "";
                    }
                }
                // An empty id ends the job with a short snackbar (duration -1 is
                // Snackbar.LENGTH_SHORT) instead of opening the recording screen.
                if (uploadBatchId.length() == 0) {
                    androidx.databinding.ViewDataBinding rootBinding = activity.binding;
                    if (rootBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Snackbar.make(activity, rootBinding.getRoot(), "Missing Batch ID. Please reupload the file!", -1).show();
                } else {
                    // RecordingActivity receives the recording, the resolved batch id and a true
                    // keyNotPerfectConvertNow flag. It also gets this screen's keyLanguage extra
                    // passed through unchanged, which may be null.
                    Intent intent = new Intent(activity, RecordingActivity.class);
                    Recording recording = activity.recording;
                    Intrinsics.checkNotNull(recording);
                    intent.putExtra("keyRecording", recording);
                    intent.putExtra("keyUploadBatchId", uploadBatchId);
                    intent.putExtra("keyNotPerfectConvertNow", true);
                    intent.putExtra("keyLanguage", activity.getIntent().getStringExtra("keyLanguage"));
                    activity.startActivity(intent);
                }
                return;
            }
            default: {
                int i2 = PlaybackTimerTask.defaultIndex;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                TranscriptAdapter transcriptAdapter = activity.transcriptAdapter;
                if (transcriptAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("transcriptAdapter");
                    throw null;
                }
                MediaPlayer mediaPlayer = activity.mediaPlayer;
                Intrinsics.checkNotNull(mediaPlayer);
                // The playback position in seconds; for example, 12345 ms gives 12.345.
                transcriptAdapter.currentTime = (double) mediaPlayer.getCurrentPosition() / 1000;
                // Collects the words spoken during the last second of playback
                StringBuilder builder = new StringBuilder();
                double windowEnd = transcriptAdapter.currentTime;
                // The window spans the last second of playback, for example 11.345 to 12.345 for
                // that position.
                double windowStart = windowEnd - 1;
                Iterator iterator = transcriptAdapter.transcriptList.iterator();
                int index = 0;
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    int nextIndex = index + 1;
                    // index only turns negative after int overflow, which throwIndexOverflow
                    // reports.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    TranscriptItem item = (TranscriptItem) next;
                    double startTime = item.getStartTime();
                    double endTime = item.getEndTime();
                    // The position is narrowed to float before the containment test, so it can
                    // differ slightly from windowEnd.
                    double position = (float) transcriptAdapter.currentTime;
                    if (startTime <= position && position <= endTime) {
                        // Each item whose start and end enclose the position gets a fresh builder.
                        // If several items do, they are checked in list order, and the last one
                        // whose text differs stays highlighted.
                        builder = new StringBuilder();
                        for (Word word : item.getWord()) {
                            double wordStart = Double.valueOf(word.getStart()).doubleValue();
                            if (wordStart >= windowStart && wordStart <= windowEnd) {
                                builder.append(word.getText());
                                // A space follows every kept word except the item's final word, so
                                // the text can end with a space. Trace: words a at 11.5, b at 12.0
                                // and the final word c at 13.0, with a window of 11.345 to 12.345,
                                // give "a b ".
                                if (!Intrinsics.areEqual(CollectionsKt.last(item.getWord()), word)) {
                                    builder.append(" ");
                                }
                            }
                        }
                        // The adapter is redrawn only when the underlined text changes, so
                        // repeated ticks that keep the same words do not redraw it.
                        if (!Intrinsics.areEqual(transcriptAdapter.underlineBuilder.toString(), builder.toString())) {
                            transcriptAdapter.underlineBuilder = builder;
                            transcriptAdapter.highlightedIndex = index;
                            transcriptAdapter.notifyDataSetChanged();
                        }
                    }
                    index = nextIndex;
                }
                return;
            }
        }
    }
}
