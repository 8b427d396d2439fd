package app.ui

import app.transcription5.TranscriptionViewModel
import kotlin.jvm.internal.Lambda

/**
 * Kind 22: the direct jobs of an upload batch were created, so its transcription is started.
 */
class SwitchLambda(
    val owner: TranscriptionViewModel,
    val uploadBatchId: String?,
    val recordId: String?,
    val kind: Int
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        owner.startTranscription(uploadBatchId!!, recordId)
    }
}
