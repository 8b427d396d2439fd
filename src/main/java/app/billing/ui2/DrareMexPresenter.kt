package app.billing.ui2

import app.base.BasePresenter
import app.repository.DrareMexRepository

/**
 * Presenter of the card payment screen.
 */
class DrareMexPresenter(val repository: DrareMexRepository) : BasePresenter<Any>()
