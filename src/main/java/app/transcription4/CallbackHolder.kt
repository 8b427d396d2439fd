package app.transcription4

import app.base.BasePresenter
import app.repository.DrareMexRepository

/**
 * Presenter of the transcript screen.
 */
class CallbackHolder(val repository: DrareMexRepository) : BasePresenter<Any>()
