package app.billing.ui2

import app.base.BasePresenter
import app.repository.DrareMexRepository
import payment.PaymentView

/**
 * Presenter of the card payment screen. [isDirect] is true when hours of automatic transcription
 * are bought, false for a human ("perfect") transcript.
 */
class DrareMexPresenter(@JvmField val repository: DrareMexRepository) : BasePresenter<PaymentView>() {
    @JvmField
    var isDirect = false
    var planCode: String? = ""
    var numberOfHours = 0
}
