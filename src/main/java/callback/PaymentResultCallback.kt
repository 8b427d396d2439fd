package callback

import android.util.Log
import android.view.View
import app.payment2.PaymentFragment
import com.brinonor.R
import payments.ui.helpers.showErrorAlert
import com.stripe.android.ApiResultCallback
import com.stripe.android.PaymentIntentResult
import com.stripe.android.model.StripeIntent

/**
 * Receives the outcome of the card payment confirmed through Stripe: a paid intent is reported to
 * the backend; otherwise the progress stops and the failure is shown, as on the order screen.
 */
class PaymentResultCallback(val kind: Int, val fragment: PaymentFragment) : ApiResultCallback<PaymentIntentResult> {
    override fun onSuccess(result: PaymentIntentResult) {
        if (result.intent.status == StripeIntent.Status.Succeeded) {
            fragment.initiatePayment()
        } else {
            Log.w("PaymentFragment", "payment not completed: ${result.intent.status}")
            fail()
        }
    }

    override fun onError(e: Exception) {
        Log.w("PaymentFragment", "payment failed: ${e.message}")
        fail()
    }

    private fun fail() {
        fragment.binding.progressBar.visibility = View.GONE
        fragment.requireActivity().showErrorAlert(fragment.getString(R.string.invalid_billing_details))
    }
}
