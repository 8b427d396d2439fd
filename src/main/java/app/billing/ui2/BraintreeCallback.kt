package app.billing.ui2

import android.util.Log
import com.brinonor.data.model.response.ClientTokenResponse

/**
 * Handles the Braintree client token asked for before a PayPal payment: 10 carries the error,
 * 11 the token. The PayPal sheet needs the Braintree client, which this build does not hold, so
 * the screen reports PayPal as not available.
 */
class BraintreeCallback(val presenter: BraintreePresenter, val code: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        if (code == 10) {
            (presenter.view as? app.payment2.PaymentMethodFragment)?.onPaymentIntentError((result as Throwable).message ?: "")
            return
        }
        Log.w("PaymentMethod", "Braintree client token received: ${(result as ClientTokenResponse).clientToken.isNotEmpty()}")
        (presenter.view as? app.payment2.PaymentMethodFragment)?.onPaymentIntentError("PayPal is not available")
    }
}
