package app.transcription2

import app.base.BasePresenter
import app.repository.DrareMexRepository

/**
 * Presenter of the title and notes screen.
 */
class VelmeRiaViewModel(val repository: DrareMexRepository) : BasePresenter<Any>()
