package app.billing.ui2

import android.app.Activity
import android.util.Log
import app.payment2.PaymentFragment
import com.brinonor.data.dto.StripePaymentMethodResponseDto
import com.brinonor.data.model.response.CreatePaymentIntentResponseDto

/**
 * Handles the card payment presenter's results. Even codes carry the error, odd codes the value:
 * 1 and 11 the created jobs, 3 to 9 the created payment intent, 13 the saved cards, 15 and 17
 * the payment started on the backend.
 */
class DrareMexCallback(val presenter: DrareMexPresenter, val code: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        val view = presenter.view ?: return
        if (code % 2 == 0) {
            val message = (result as Throwable).message ?: ""
            Log.w("PaymentFragment", "request $code failed: $message")
            view.onCreatePaymentIntentError(message)
            return
        }
        when (code) {
            1, 11 -> view.createPaymentIntent()
            3, 5, 7, 9 -> view.onCreatePaymentIntentSuccess((result as CreatePaymentIntentResponseDto).clientStripeIntentId)
            13 -> {
                // The most recent saved card is offered for the next payment.
                @Suppress("UNCHECKED_CAST")
                val methods = result as List<StripePaymentMethodResponseDto>
                methods.maxByOrNull { it.created ?: 0L }?.methodId?.let {
                    (view as PaymentFragment).paymentMethodId = it
                }
            }
            else -> (view as PaymentFragment).requireActivity().apply {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }
}
