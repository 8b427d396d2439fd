package app.billing.ui2

import app.base.BasePresenter
import app.repository.DrareMexRepository

/**
 * Presenter of the payment method screen.
 */
class BraintreePresenter(val repository: DrareMexRepository) : BasePresenter<Any>()
