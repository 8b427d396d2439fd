package app.billing.ui2

import io.reactivex.rxjava3.kotlin.subscribeBy
import android.util.Log
import app.base.BasePresenter
import app.payment2.PaymentMethodFragment
import app.payment2.confirmPaymentCoroutine
import app.repository.AppRepositoryImpl
import app.repository.DrareMexRepository
import com.brinonor.data.dto.CreatePaymentMethodRequestDto
import com.brinonor.data.model.request.InitiatePaymentRequestDto
import com.stripe.android.googlepaylauncher.GooglePayLauncher
import contract.PaymentMethodView
import contract.TaskCallback
import android.content.Intent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Presenter of the "Your order" screen: it creates the payment intent of the chosen method, takes
 * the outcome of the payment and then has the backend start the paid work.
 */
class BraintreePresenter(@JvmField val repository: DrareMexRepository) : BasePresenter<PaymentMethodView>() {
    private val screen get() = view as? PaymentMethodFragment

    /** Hours of automatic transcription are bought, not a human transcript. */
    var isConvertDirect = false
    var isVerbatim = false
    var numberOfHours = 0
    var planCode: String? = ""

    private val api get() = (repository as AppRepositoryImpl).appApi

    fun addSubscription(disposable: Disposable) = addDisposable(disposable)

    /**
     * Pays with the method chosen on the screen; the screen knows which one it is.
     */
    fun startPayment(batchId: String) {
        screen?.checkout()
    }

    /**
     * Creates the backend payment intent for the Stripe payment method [type]; its client secret
     * is then confirmed on the screen.
     */
    fun startPayment(batchId: String, type: String) {
        val request = if (isConvertDirect) {
            api.createPaymentIntentForPlan(batchId, "direct", type, numberOfHours.toString(), planCode)
        } else {
            api.createPaymentIntentForMethodDto(batchId, "perfect", type, CreatePaymentMethodRequestDto(batchId, "perfect", type))
        }
        addSubscription(
            request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                { error: Throwable -> screen?.onPaymentIntentError(error.message ?: "") },
                { response: com.brinonor.data.model.response.CreatePaymentIntentResponseDto -> screen?.confirmPayments(response.clientStripeIntentId) }
            )
        )
    }

    /** The outcome of a payment confirmed through Stripe (request code 50000). */
    suspend fun handlePaymentResult(fragment: PaymentMethodFragment, requestCode: Int, data: Intent?) =
        fragment.confirmPaymentCoroutine(requestCode, data)

    fun handleGooglePayResult(result: GooglePayLauncher.Result) {
        when (result) {
            is GooglePayLauncher.Result.Completed -> (view as PaymentMethodFragment).apply {
                trackPurchase()
                startUpload(app.payment2.StatusCallback(this, 1))
            }
            is GooglePayLauncher.Result.Canceled -> Log.w("PaymentMethod", "Google Pay canceled")
            is GooglePayLauncher.Result.Failed -> screen?.onPaymentIntentError(result.error.message ?: "")
        }
    }

    /**
     * Runs on a worker thread once the payment is done: the backend is told the batch is paid and
     * starts its transcription, then [callback] is told.
     */
    fun uploadFileToS3(callback: TaskCallback) = completePaidBatch(callback)

    fun uploadAsFileToS3(callback: TaskCallback) = completePaidBatch(callback)

    private fun completePaidBatch(callback: TaskCallback) {
        val fragment = view as? PaymentMethodFragment ?: return
        val batchId = fragment.uploadBatchId
        try {
            if (isConvertDirect) {
                repository.initiatePaymentCode(batchId).blockingGet()
            } else {
                repository.initiatePayment(batchId, InitiatePaymentRequestDto("perfect")).blockingGet()
            }
            api.startTranscription(batchId).blockingGet()
            callback.onComplete()
        } catch (e: Exception) {
            fragment.activity?.runOnUiThread { screen?.onInitiatePaymentError(e.message ?: "") }
        }
    }

    fun onPaymentInitiated(response: Any?) {
        Log.w("PaymentMethod", "payment initiated $response")
    }

    fun onInitiatePaymentError(error: Any?) = screen?.onInitiatePaymentError((error as? Throwable)?.message ?: "")

    fun onConvertDirectPaymentInitiated(response: Any?) = onPaymentInitiated(response)

    fun onConvertDirectPaymentError(error: Any?) = onInitiatePaymentError(error)

    fun onCheckoutPerfectSuccess(response: Any?) {
        (view as? PaymentMethodFragment)?.apply {
            trackPurchase()
            startUpload(app.payment2.StatusCallback(this, 1))
        }
    }

    fun onCheckoutPerfectError(error: Any?) = screen?.onPaymentIntentError((error as? Throwable)?.message ?: "")
}
