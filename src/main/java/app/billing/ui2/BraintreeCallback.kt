package app.billing.ui2

import android.util.Log
import app.payment2.PaymentMethodFragment
import com.braintreepayments.api.BraintreeClient
import com.braintreepayments.api.DataCollector
import com.braintreepayments.api.DataCollectorRequest
import com.braintreepayments.api.PayPalAccountNonce
import com.braintreepayments.api.PayPalCheckoutRequest
import com.braintreepayments.api.PayPalClient
import com.braintreepayments.api.PayPalListener
import com.brinonor.data.model.response.ClientTokenResponse
import java.util.Locale

/**
 * Handles the Braintree client token asked for before a PayPal payment: 10 carries the error,
 * 11 the token. With the token, the device data is collected and PayPal's checkout is opened for
 * the order's price; the nonce PayPal hands back is then checked out on the backend.
 */
class BraintreeCallback(val presenter: BraintreePresenter, val code: Int) : (Any?) -> Unit, PayPalListener {
    private val screen get() = presenter.view as? PaymentMethodFragment

    override fun invoke(result: Any?) {
        if (code == 10) return fail(result as Throwable)
        val screen = screen ?: return
        val braintree = BraintreeClient(screen.requireContext(), (result as ClientTokenResponse).clientToken)
        val payPal = PayPalClient(screen, braintree).also { it.setListener(this) }
        // The device data goes with the nonce to the backend, for the gateway's fraud checks; the
        // app asks no location consent.
        DataCollector(braintree).collectDeviceData(screen.requireContext(), DataCollectorRequest(false)) { deviceData, error ->
            if (error != null) return@collectDeviceData fail(error)
            screen.deviceData = deviceData.orEmpty()
            val order = PayPalCheckoutRequest(screen.price, false)
            order.currencyCode = screen.requireArguments().getString("keyCurrency")?.uppercase(Locale.ROOT)
            payPal.tokenizePayPalAccount(screen.requireActivity(), order)
        }
    }

    /** PayPal approved the payment: the backend settles it with the nonce. */
    override fun onPayPalSuccess(nonce: PayPalAccountNonce) {
        screen?.apply {
            usesNonce = true
            paymentMethodNonce = nonce.string
            checkout()
        }
    }

    /** The gateway could not be reached, the browser could not be opened or the buyer cancelled. */
    override fun onPayPalFailure(error: Exception) = fail(error)

    private fun fail(error: Throwable) {
        Log.w("PaymentMethod", "PayPal failed: ${error.message}")
        screen?.onPaymentIntentError(error.message ?: "")
    }
}
