/*
 * Reacts to an UpdateTranscriptionsEvent by refreshing transcriptions and, when convertFile is
 * set, marking its recording as uploading, starting background tasks and starting transcription.
 * The new RecordingModel becomes the fragment's currentRecording and is indexed in modelsById by
 * recordId. Direct conversions create jobs through the repository, while others call
 * startTranscription on the view model. The local file list is reloaded at the end in every case.
 */
package app.evlalor

import io.reactivex.rxjava3.kotlin.subscribeBy
import android.content.ContentValues.TAG
import android.util.Log
import app.concurrent.MultiTaskRunnable
import app.events.UpdateTranscriptionsEvent
import app.repository.AppRepositoryImpl
import app.sync.SyncStatus
import app.transcription5.PresenterCallback
import app.ui.SwitchLambda
import com.brinonor.data.model.RecordingModel
import kotlin.jvm.internal.Lambda

class UploadResultHandler(val fragment: EvlaLorFragment) : Lambda<Unit>(1), Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        var it = p1 as UpdateTranscriptionsEvent
        var owner = fragment
        owner.getRecordingViewModel().fetchTranscriptions()

        if (it.convertFile) {
            // convertFile requires recording to be set; a null recording throws here.
            val transcription_ = it.recording!!

            owner.currentRecording = RecordingModel.fromRecordingEntity(transcription_)
            owner.currentRecording?.status = SyncStatus.UPLOADING.type
            owner.currentRecording?.recordId = it.recordId
            owner.currentRecording?.uploadBatchId = it.uploadBatchId
            // The model is indexed only when recordId is non-null, replacing any entry with the
            // same id.
            owner.currentRecording?.recordId?.let { it1 ->
                owner.modelsById.put(
                    it1,
                    owner.currentRecording!!
                )
            }

            // MultiTaskRunnable task 14 runs on its own thread only for a direct conversion whose
            // recording has no file path.
            if (transcription_.filePath.isNullOrEmpty() && it.fromConvertDirect == true) {

                val thread = Thread(
                    MultiTaskRunnable(it, 14, owner)
                )
                thread.start()
            }

            // Task 13 runs for every converted recording on a new thread and does not wait for
            // task 14.
            var thread1 = Thread(
                MultiTaskRunnable(
                    owner.currentRecording, 13, owner
                )
            )
            thread1.start()

            owner.getRecordingViewModel().fetchTranscriptions()
            owner.loadRecordFiles()

            Log.w(TAG, "verifySeconds " + it.fromConvertDirect)
            owner.recordingAdapter.updateItem(owner.currentRecording)

            if (it.fromConvertDirect == true) {
                var viewModel = owner.getRecordingViewModel()
                viewModel.addDisposable(
                    (viewModel.repository as AppRepositoryImpl).createDirectJobs(it.uploadBatchId!!).subscribeBy(
                        PresenterCallback(viewModel, 0)::invoke,
                        SwitchLambda(viewModel, it.uploadBatchId, it.recordId, 22)
                    )
                )
            } else {
                owner.getRecordingViewModel().startTranscription(it.uploadBatchId, it.recordId)
            }
        }
        fragment.loadRecordFiles()
    }
}
