/*
 * Turns live-transcription events into updates on the recording screen. onInit maps an init
 * event's type and ready flag to a progress state and a status text, and stops the presenter on
 * errors and warnings. onResult keeps the transcript adapter's list current and scrolls to the
 * newest line. Both do nothing while view is null.
 */
package app.recording.save

import app.base.BasePresenter
import app.live.LiveErrorCode
import app.recording.RecordingFragment as BrataRelFragment
import app.recording.contract.BrataRelView
import com.brinonor.data.model.LiveDataInit
import com.brinonor.data.model.LiveDataResult

class LiveDataObserver : BasePresenter<BrataRelView>() {

    fun onInit(data: LiveDataInit) {
        (view as BrataRelFragment?)?.apply {
            // Info events split on ready: ready gives state 2 and not ready gives state 1, both
            // with an empty status. Any type other than Info, Error or Warning clears the status
            // and leaves the progress state as it was.
            val statusMessage = when {
                data.type == "Info" && data.ready -> {
                    setProgressState(2)
                    ""
                }
                data.type == "Info" && !data.ready -> {
                    setProgressState(1)
                    ""
                }
                data.type == "Error" || data.type == "Warning" -> {
                    setProgressState(3)

                    // An unmatched messageCode falls back to GENERIC, so an error or warning
                    // always shows some LiveErrorCode message.
                    val errorCode = LiveErrorCode.values().find { error ->
                        error.value == data.messageCode
                    } ?: LiveErrorCode.GENERIC

                    presenter.stop()
                    errorCode.message
                }
                else -> ""
            }
            updateStatus(statusMessage)
        }
    }

    fun onResult(data: LiveDataResult) {
        (view as BrataRelFragment?)?.apply {
            val message = data.message
            transcriptAdapter.apply {
                val currentList = messages
                val lastItem = currentList.lastOrNull()

                // a message with the same id as the last one replaces it
                if (lastItem?.id == message.id)
                    currentList.removeLast()

                currentList.add(message)
                // A copy is submitted, because currentList is the same list object that was just
                // edited in place.
                submitList(currentList.toList())
            }
            // The scroll is posted to the list's queue instead of run inside this call. With one
            // item or fewer, or with autoScroll off, no scroll happens.
            if (transcriptAdapter.itemCount > 1 && autoScroll) {
                binding.brataRelList.post { scrollToBottom() }
            }
        }
    }
}
