/*
 * Converts a RecordingDto into recording models, splits them into two lists for the attached
 * EvlaLorFragment, and then asks the host fragment to load the record files.
 */
package app.transcription5

import com.brinonor.data.dto.RecordingDto

import com.brinonor.data.model.RecordingModel

import java.util.ArrayList

import kotlin.jvm.internal.Lambda

import app.contract.EvlaLorView

import app.evlalor.FragmentReference

import app.evlalor.EvlaLorFragment

import app.sync.SyncStatus

class RecordingsRefreshHandler(
    val owner: TranscriptionViewModel,
    val host: FragmentReference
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
            // This list takes only OPEN and BUSY. For statuses BUSY, IN_CHECKOUT and
            // PAYMENT_PENDING it holds BUSY, while the non-checkout list holds BUSY and
            // PAYMENT_PENDING.
            if (recordingModel.status == SyncStatus.OPEN.type || recordingModel.status == SyncStatus.BUSY.type) {
                filteredByStatusOpen.add(recordingModel)
            }
        }
        recordingModels = filteredByStatusOpen

        (owner.view as EvlaLorView?)?.let { viewController ->
            (viewController as EvlaLorFragment).onRecordingsLoaded(
                recordingModels, filteredByStatusNonCheckout
            )
        }

        // Runs even when the owner has no view and no lists were delivered.
        host.fragment.loadRecordFiles()
    }

}
