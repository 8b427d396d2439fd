package app.transcription3

import com.brinonor.presentation.transcription.activity.TranscriptionActivity
import kotlin.jvm.internal.Lambda

/**
 * Arity 0 matches the argument-free invoke. Every variant value, including ones other than 0, ends
 * in exactly one showOptions call.
 */
class TranscriptionCallback(
    val activity: TranscriptionActivity,
    val variant: Int
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        // Every variant runs the same activity callback.
        when (variant) {
            0 -> when (variant) {
                0 -> activity.showOptions()
                else -> activity.showOptions()
            }
            else -> when (variant) {
                0 -> activity.showOptions()
                else -> activity.showOptions()
            }
        }
    }
}
