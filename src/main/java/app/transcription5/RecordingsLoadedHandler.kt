/*
 * Converts a RecordingDto into recording models, splits them into two lists and hands both to the
 * attached EvlaLorFragment. If the owner has no view, nothing is delivered.
 */
package app.transcription5

import com.brinonor.data.dto.RecordingDto

import com.brinonor.data.model.RecordingModel

import java.util.ArrayList

import kotlin.jvm.internal.Lambda

import app.contract.EvlaLorView

import app.evlalor.EvlaLorFragment

import app.sync.SyncStatus

class RecordingsLoadedHandler(
    val owner: TranscriptionViewModel
) : Lambda<Unit>(1),
    (RecordingDto) -> Unit {
    override fun invoke(recordingsDto: RecordingDto) {
        var recordingModels = RecordingModel.fromRecordingDto(recordingsDto)
        val filteredByStatusOpen = ArrayList<RecordingModel>()
        val filteredByStatusNonCheckout = ArrayList<RecordingModel>()
        for (recordingModel in recordingModels) {
            if (recordingModel.status != SyncStatus.IN_CHECKOUT.type) {
                filteredByStatusNonCheckout.add(recordingModel)
            }
            // One model can land in both lists. For statuses OPEN, IN_CHECKOUT and
            // PAYMENT_PENDING, the first list gets OPEN and PAYMENT_PENDING, and the second list
            // also gets OPEN and PAYMENT_PENDING.
            if (recordingModel.status == SyncStatus.OPEN.type || recordingModel.status == SyncStatus.BUSY.type || recordingModel.status == SyncStatus.PAYMENT_PENDING.type) {
                filteredByStatusOpen.add(recordingModel)
            }
        }
        recordingModels = filteredByStatusOpen

        (owner.view as EvlaLorView?)?.let { viewController ->
            (viewController as EvlaLorFragment).onRecordingsLoaded(
                recordingModels, filteredByStatusNonCheckout
            )
        }
    }

}
