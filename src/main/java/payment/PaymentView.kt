/*
 * Callbacks the card payment view model calls on its screen around creating a payment intent and
 * paying.
 */
package payment

import app.base.view.BaseViewModel

/**
 * View of the card payment screen.
 */
interface PaymentView : BaseViewModel {
    fun createPaymentIntent()
    fun onCreatePaymentIntentSuccess(stripeId: String)
    fun onCreatePaymentIntentSuccessSecondTime(stripeId: String)
    fun onCreatePaymentIntentError(errorMessage: String)
    fun initiatePayment()
}
