package app.transcription2

import app.base.BasePresenter
import app.repository.DrareMexRepository

/**
 * Presenter of the title and notes screen. The save button sends the update through
 * [repository]; the reply is handled by UpdateRecordCallback.
 */
class VelmeRiaViewModel(@JvmField val repository: DrareMexRepository) : BasePresenter<Any>()
