/*
 * Turns the result of a Stripe payment confirmation into an outcome on a PaymentMethodFragment. A
 * Processing or Succeeded status calls trackPurchase and then starts the upload with a
 * StatusCallback, passing 0 or 1 respectively. Every other status, including null, is only logged.
 * Any failure in reading the result shows the invalid-billing-details alert instead.
 */
package app.payment2

import android.content.Intent
import android.util.Log
import com.brinonor.R
import com.stripe.android.model.StripeIntent
import com.stripe.android.getPaymentIntentResult
import payments.ui.helpers.showErrorAlert

suspend fun PaymentMethodFragment.confirmPaymentCoroutine(requestCode: Int, data: Intent?) {
	// The data!! assertion sits inside runCatching, so a null Intent becomes a caught exception
	// and ends in the error alert rather than a crash.
	val result = runCatching {
		stripe.getPaymentIntentResult(requestCode, data!!).intent
	}
	val value = result.getOrNull()
	val exception = result.exceptionOrNull()
	if (exception == null) {
		value!!.let {
			when (it.status) {
				StripeIntent.Status.Processing -> {
					Log.w("PaymentMethod", "StripeIntent.Status.Processing ${it.id} $it")
					trackPurchase()
					startUpload(StatusCallback(this, 0))
				}
				StripeIntent.Status.Succeeded -> {
					Log.w("PaymentMethod", "StripeIntent.Status.Succeeded")
					trackPurchase()
					startUpload(StatusCallback(this, 1))
				}
				StripeIntent.Status.Canceled -> Log.w("PaymentMethod", "StripeIntent.Status.Canceled")
				StripeIntent.Status.RequiresAction -> Log.w("PaymentMethod", "StripeIntent.Status.RequiresAction")
				StripeIntent.Status.RequiresConfirmation -> Log.w("PaymentMethod", "StripeIntent.Status.RequiresConfirmation")
				StripeIntent.Status.RequiresPaymentMethod -> Log.w("PaymentMethod", "StripeIntent.Status.RequiresPaymentMethod")
				StripeIntent.Status.RequiresCapture -> Log.w("PaymentMethod", "StripeIntent.Status.RequiresCapture")
				null -> {
					Log.w("PaymentMethod", "null")
				}
			}
		}
	} else {
		// Every exception is handled the same way, whether it came from a null Intent or from
		// Stripe's parsing of the result.
		Log.w("PaymentMethod", "error ${exception.message}")
		requireActivity().showErrorAlert(getString(R.string.invalid_billing_details))
	}
}
