/*
 * Card-payment screen backed by a Koin-provided DrareMexPresenter. onCreateView sets up the
 * binding and the Stripe client, and onViewCreated then copies plan settings from the arguments
 * into the presenter and loads saved card methods. createPaymentIntent picks one of four backend
 * endpoints from paymentMethodId and presenter.isDirect. On success, the card details from the
 * payment-methods view are confirmed with Stripe, and the result returning under request code
 * 50000 goes to a PaymentResultCallback. Every subscription is handed to the presenter through
 * addDisposable, with its results passed to numbered DrareMexCallback instances.
 */
package app.payment2

import io.reactivex.rxjava3.kotlin.subscribeBy
import com.stripe.android.Stripe
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.billing.ui2.DrareMexCallback
import app.billing.ui2.DrareMexPresenter
import app.binding.FragmentPaymentBinding
import app.repository.AppRepositoryImpl
import host.BillingHost
import callback.PaymentResultCallback
import com.brinonor.BrinoNorApp
import com.brinonor.R
import com.brinonor.data.model.request.InitiatePaymentRequestDto
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import org.koin.android.ext.android.get
import com.stripe.android.model.ConfirmPaymentIntentParams
import payment.PaymentView
import io.reactivex.rxjava3.schedulers.Schedulers
import ui.base.BaseMvpFragment
import app.base.BasePresenter
import common.ServiceLocator as StringResources
import wallet.ConfigHelper

class PaymentFragment : BaseMvpFragment<PaymentView>(),
    PaymentView {

    companion object {
        @JvmField
        val TITLE: String = StringResources.getString(R.string.payment)
    }

    /**
     * Returns the lazily created presenter, so the first call here creates it.
     */
    override fun getLifecycleHolder(): BasePresenter<*> = viewModel

    /**
     * Read on first access and then kept; a missing key gives an empty batch id.
     */
    val uploadBatchId by lazy {
        requireArguments().getString("keyBatchId") ?: ""
    }
    /**
     * The synchronized lazy gives one presenter per fragment, even if first accessed from several
     * threads.
     */
    val viewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<DrareMexPresenter>()
    }

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentPaymentBinding

    var callbacks: BillingHost? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Left null when the host context does not implement BillingHost; onDetach clears it
        // again.
        if (context is BillingHost) {
            this.callbacks = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        callbacks = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // True only on an exact, case-sensitive match with convert_direct; a missing key gives
        // false, because the nullable equals compares null with a non-null string.
        viewModel.isDirect = requireArguments().getString("keyPaymentType")
            .equals(BrinoNorApp.instance.getString(R.string.convert_direct), ignoreCase = false)
        viewModel.planCode = requireArguments().getString("keyPlanCode") ?: ""
        // getInt yields 0 when the key is absent.
        viewModel.numberOfHours = requireArguments().getInt("keyNumberOfHours")
        binding.next.text = getString(R.string.payment_method_button_price, arguments?.getString("keyPrice"))
        binding.next.setOnClickListener(ClickDispatcher(1, this))
        val presenter = viewModel
        // This cast to reach appApi throws ClassCastException if the presenter holds another
        // repository implementation.
        val repository = presenter.repository as AppRepositoryImpl
        // The request runs on the io scheduler and delivers on the main thread, so the callbacks
        // may touch views.
        presenter.addDisposable(
            repository.appApi.getStripePaymentMethods("card")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                DrareMexCallback(presenter, 12),
                DrareMexCallback(presenter, 13)
            )
        )
    }

    /**
     * An empty value selects the endpoints that take no payment method id.
     */
    var paymentMethodId = ""

    /**
     * Example: an empty paymentMethodId with isDirect false calls createPaymentIntent(batchId,
     * "perfect", true, "card") with callbacks 2 and 3, while a set id with isDirect true calls
     * createPaymentIntentWithPlan with callbacks 6 and 7.
     */
    override fun createPaymentIntent() {
        if (paymentMethodId.isNotEmpty()) {
            val presenter = viewModel
            val batchId = uploadBatchId
            val methodId = paymentMethodId
            val repository = presenter.repository as AppRepositoryImpl
            if (presenter.isDirect) {
                val planCode = presenter.planCode
                // Sent as text; for example, 3 hours becomes "3".
                val numberOfHours = presenter.numberOfHours.toString()
                presenter.addDisposable(
                    repository.appApi.createPaymentIntentWithPlan(batchId, "direct", true, "card", methodId, numberOfHours, planCode)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                        DrareMexCallback(presenter, 6),
                        DrareMexCallback(presenter, 7)
                    )
                )
            } else {
                presenter.addDisposable(
                    repository.appApi.createPaymentIntentWithMethod(batchId, "perfect", true, "card", methodId)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                        DrareMexCallback(presenter, 8),
                        DrareMexCallback(presenter, 9)
                    )
                )
            }
        } else {
            val presenter = viewModel
            val batchId = uploadBatchId
            val repository = presenter.repository as AppRepositoryImpl
            if (presenter.isDirect) {
                val planCode = presenter.planCode ?: ""
                val numberOfHours = presenter.numberOfHours.toString()
                presenter.addDisposable(
                    repository.appApi.createPaymentIntentFormForPlan(batchId, "direct", true, "card", numberOfHours, planCode)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                        DrareMexCallback(presenter, 4),
                        DrareMexCallback(presenter, 5)
                    )
                )
            } else {
                presenter.addDisposable(
                    repository.appApi.createPaymentIntent(batchId, "perfect", true, "card")
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                        DrareMexCallback(presenter, 2),
                        DrareMexCallback(presenter, 3)
                    )
                )
            }
        }
    }

    /**
     * Confirms only when the payment-methods view yields create params; otherwise nothing happens.
     * SetupFutureUsage OnSession asks Stripe to keep the card for later on-session use.
     */
    override fun onCreatePaymentIntentSuccess(stripeId: String) {
        Log.w("PaymentFragment", "onCreatePaymentIntentSuccess $stripeId")
        binding.stripePaymentMethodsView.paymentMethodCreateParams?.let {
            val confirmParams = ConfirmPaymentIntentParams.createWithPaymentMethodCreateParams(it, stripeId)
            confirmParams.setupFutureUsage = ConfirmPaymentIntentParams.SetupFutureUsage.OnSession
            stripe.confirmPayment(this, confirmParams)
        }
    }

    /**
     * Behaves the same as onCreatePaymentIntentSuccess apart from the log text.
     */
    override fun onCreatePaymentIntentSuccessSecondTime(stripeId: String) {
        Log.w("PaymentFragment", "onCreatePaymentIntentSuccessSecondTime $stripeId")
        binding.stripePaymentMethodsView.paymentMethodCreateParams?.let {
            val confirmParams = ConfirmPaymentIntentParams.createWithPaymentMethodCreateParams(it, stripeId)
            confirmParams.setupFutureUsage = ConfirmPaymentIntentParams.SetupFutureUsage.OnSession
            stripe.confirmPayment(this, confirmParams)
        }
    }

    override fun onCreatePaymentIntentError(errorMessage: String) {
        Log.e("PaymentFragment", "onCreateDrareMexError $errorMessage")
        // Only hides the progress bar; no message is shown here.
        binding.progressBar.visibility = View.GONE
    }

    override fun initiatePayment() {
        val presenter = viewModel
        val batchId = uploadBatchId
        // No cast or scheduler calls here, so threading follows whatever the repository returns.
        val repository = presenter.repository
        if (presenter.isDirect) {
            presenter.addDisposable(
                repository.initiatePaymentCode(batchId).subscribeBy(
                    DrareMexCallback(presenter, 16),
                    DrareMexCallback(presenter, 17)
                )
            )
        } else {
            // The direct path sends only the batch id, while this path also sends a request DTO.
            val request = InitiatePaymentRequestDto("perfect")
            presenter.addDisposable(
                repository.initiatePayment(batchId, request).subscribeBy(
                    DrareMexCallback(presenter, 14),
                    DrareMexCallback(presenter, 15)
                )
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val stripeClient = stripe
        // Built on every result, even when it goes unused.
        val callback = PaymentResultCallback(0, this)
        // only the result of the payment confirmation request (code 50000) is handled
        if (data != null && requestCode == 50000) {
            stripeClient.onPaymentResult(requestCode, data, callback)
        }
    }

    /**
     * Assigned in onCreateView and used by the payment confirmation and onActivityResult, so both
     * require the view to have been created.
     */
    lateinit var stripe: Stripe

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPaymentBinding.inflate(inflater, container, false)
        // Rebuilt each time the view is created, using the publishable key from the payment
        // configuration.
        stripe = Stripe(requireActivity(), ConfigHelper.getPaymentConfiguration(requireActivity()).publishableKey)
        return binding.root
    }
}
