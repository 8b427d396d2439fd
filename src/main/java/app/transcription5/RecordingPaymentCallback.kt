/*
 * Applies the result of a recording's payment step to one recording id in the attached
 * EvlaLorFragment. The action code chooses the branch: codes 0, 1 and 2 treat the argument as an
 * error, and any other code treats it as success. Every branch first checks that the owner still
 * has a view, so nothing happens once the view is gone.
 */
package app.transcription5

import kotlin.jvm.internal.Lambda

import app.contract.EvlaLorView

import app.evlalor.EvlaLorFragment

import app.sync.SyncStatus

class RecordingPaymentCallback(
    val owner: TranscriptionViewModel,
    val recordId: String,
    val action: Int
) : Lambda<Unit>(1),
    (Any) -> Unit {
    override fun invoke(param: Any) {
        when (action) {
            // For these codes the argument must be a Throwable, or the cast throws.
            0, 1, 2 -> invoke(param as Throwable)
            else -> {
                (owner.view as EvlaLorView?)?.let { viewController ->
                    val fragmentWrapper = viewController as EvlaLorFragment
                    val recordingModel = fragmentWrapper.modelsById[recordId]
                    recordingModel?.let(fragmentWrapper::startPolling)
                    fragmentWrapper.recordingViewModel.fetchTranscriptions()
                    recordingModel?.let {
                        // The comparison is case-sensitive, so a jobType of "Perfect" gets OPEN,
                        // not PERFECT_OPEN.
                        it.status = (if (it.jobType.equals("perfect", false)) {
                            SyncStatus.PERFECT_OPEN
                        } else {
                            SyncStatus.OPEN
                        }).type
                    }
                    // The model is null when the id is unknown, and it is still passed to
                    // startConversion and updateItem.
                    EvlaLorFragment.startConversion(recordingModel)
                    fragmentWrapper.recordingAdapter.updateItem(recordingModel)
                }
            }
        }
    }

    fun invoke(error: Throwable) {
        when (action) {
            // Code 0 only logs the id and the message, and leaves the recording unchanged.
            0 -> if ((owner.view as EvlaLorView?) != null) {
                val errorMessage = "$recordId ${error.message}"
                timber.log.Timber.e("onFindLocalRecordingPaymentCanceledError: $errorMessage")
            }
            1 -> (owner.view as EvlaLorView?)?.let { viewController ->
                val fragmentWrapper = viewController as EvlaLorFragment
                // Stop the running job of this recording and mark it as failed
                val disposables = fragmentWrapper.disposablesById
                disposables[recordId]?.dispose()
                disposables.remove(recordId)
                val models = fragmentWrapper.modelsById
                models[recordId]?.status = SyncStatus.ERROR.type
                fragmentWrapper.recordingAdapter.updateItem(models[recordId])
                EvlaLorFragment.startConversion(models[recordId])
            }
            else -> if (error.message != null) {
                (owner.view as EvlaLorView?)?.let { viewController ->
                    val fragmentWrapper = viewController as EvlaLorFragment
                    val recordingModel = fragmentWrapper.modelsById[recordId]
                    recordingModel?.status = SyncStatus.ERROR.type
                    EvlaLorFragment.startConversion(recordingModel)
                    fragmentWrapper.recordingAdapter.updateItem(recordingModel)
                }
            }
        }
    }
}
