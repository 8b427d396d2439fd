package app.billing.ui2

import app.base.BasePresenter
import app.repository.DrareMexRepository

/**
 * Presenter of the billing details screen.
 */
class BillingViewModel(val repository: DrareMexRepository) : BasePresenter<Any>()
