package callback

import android.util.Log
import android.view.View
import app.payment2.PaymentFragment
import com.stripe.android.ApiResultCallback
import com.stripe.android.PaymentIntentResult
import com.stripe.android.model.StripeIntent

/**
 * Receives the outcome of the card payment confirmed through Stripe: a paid intent is reported to
 * the backend, anything else stops the progress.
 */
class PaymentResultCallback(val kind: Int, val fragment: PaymentFragment) : ApiResultCallback<PaymentIntentResult> {
    override fun onSuccess(result: PaymentIntentResult) {
        if (result.intent.status == StripeIntent.Status.Succeeded) {
            fragment.initiatePayment()
        } else {
            Log.w("PaymentFragment", "payment not completed: ${result.intent.status}")
            fragment.binding.progressBar.visibility = View.GONE
        }
    }

    override fun onError(e: Exception) {
        Log.w("PaymentFragment", "payment failed: ${e.message}")
        fragment.binding.progressBar.visibility = View.GONE
    }
}
