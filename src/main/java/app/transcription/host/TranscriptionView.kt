package app.transcription.host

import app.base.view.BaseViewModel

/**
 * The transcript screen as its presenter, options sheet and text selection see it.
 */
interface TranscriptionView : BaseViewModel {
    /**
     * The transcript could not be opened; the screen closes.
     */
    fun onPlaybackError(message: String)

    fun showError(message: String)

    /**
     * Copying transcript text needs a validated email address.
     */
    fun showCopyNotAllowed()
}
