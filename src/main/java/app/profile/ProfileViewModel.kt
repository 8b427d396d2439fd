package app.profile

import app.base.BasePresenter
import app.repository.DrareMexRepository

/**
 * Presenter of the profile screen.
 */
class ProfileViewModel(val repository: DrareMexRepository) : BasePresenter<Any>()
