package app.recording

import android.view.View
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * The look-up of a picked file's upload by its name: once it is known (0) the conversion goes on
 * through the presenter; a failed look-up (1) ends the wait.
 */
class RecordingCallback(private val fragment: TranscriptEditorFragment, private val which: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        if (which == 0) {
            fragment.presenter.onSaveRequested()
        } else {
            fragment.binding.loadingProgress.visibility = View.GONE
            Timber.d(value as Throwable)
        }
    }
}
