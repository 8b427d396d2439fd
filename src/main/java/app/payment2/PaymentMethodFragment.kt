/*
 * Shows one chosen payment method with its price and drives paying for an upload batch, handing
 * network and result work to a presenter resolved through Koin. Order details come lazily from the
 * argument bundle. onCreateView builds the Stripe client, and onViewCreated fills the labels,
 * pushes payment type, plan and hours into the presenter and sets up Google Pay. initiatePayment
 * and checkout start server calls through the presenter's repository, confirmPayments then
 * confirms the intent for each enabled method flag, and Stripe's results come back through
 * onActivityResult. The stripe and googlePayLauncher fields must be set by those view callbacks
 * before any confirmation runs.
 */
package app.payment2

import io.reactivex.rxjava3.kotlin.subscribeBy
import com.stripe.android.Stripe
import wallet.ConfigHelper
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import ui.base.BaseMvpFragment
import app.billing.ui2.BraintreePresenter
import com.brinonor.BrinoNorApp
import com.brinonor.R
import com.brinonor.data.model.PaymentWrapper
import com.brinonor.data.model.request.InitiatePaymentRequestDto
import contract.PaymentMethodView
import contract.TaskCallback
import app.binding.PaymentMethodBinding
import androidx.activity.result.contract.ActivityResultContracts
import payments.ui.helpers.showErrorAlert
import host.BillingHost
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.IsReadyToPayRequest
import kotlinx.coroutines.launch
import com.stripe.android.model.PaymentMethod.BillingDetails
import com.stripe.android.model.PaymentMethodCreateParams
import app.base.BasePresenter
import org.koin.android.ext.android.get
import com.stripe.android.model.ConfirmPaymentIntentParams
import app.repository.AppRepositoryImpl
import common.ServiceLocator as AppContext
import utils.GooglePayConstants
import com.stripe.android.googlepaylauncher.GooglePayEnvironment
import com.stripe.android.googlepaylauncher.GooglePayLauncher
import java.io.File
import java.util.Locale

class PaymentMethodFragment : BaseMvpFragment<PaymentMethodView>(), PaymentMethodView {

    /**
     * Resolved from Koin on first access under a lock, so every use in this fragment shares one
     * presenter instance.
     */
    val presenter: BraintreePresenter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }
    @JvmField var listener: BillingHost? = null

    /**
     * Each argument field reads the bundle once, on first access, and caches the value.
     * requireArguments() throws if the fragment was created without arguments, and absent strings
     * become empty.
     */
    val uploadBatchId: String by lazy { requireArguments().getString("keyBatchId").orEmpty() }

    private val isFileUpload: Boolean by lazy { requireArguments().getBoolean("keyIsFileOfUploadOrigin") }
    private val fullName: String by lazy { requireArguments().getString("keyFullName").orEmpty() }
    private val sofortCountry: String by lazy { requireArguments().getString("keyCountry").orEmpty() }
    val filePath: String by lazy { requireArguments().getString("keyPath").orEmpty() }
    val roomPath: String by lazy { PaymentArgumentProvider(this, 4)() as String }
    val recordId: String by lazy { PaymentArgumentProvider(this, 7)() as String }
    private val currency: String by lazy { requireArguments().getString("keyCurrency").orEmpty() }

    val price: String by lazy { requireArguments().getString("keyPrice").orEmpty() }
    /**
     * Read from keyPeymentmethodType, a different key from keyPaymentType, which drives the
     * service title, presenter flags and tracking. This value selects the method name and logo
     * shown.
     */
    val paymentType: String by lazy { requireArguments().getString("keyPeymentmethodType").orEmpty() }

    lateinit var binding: PaymentMethodBinding

    @JvmField var isPaymentPending = false

    //Stripe
    @JvmField var idealEnabled = false
    @JvmField var giropayEnabled = false
    @JvmField var sofortEnabled = false
    @JvmField var bancontactEnabled = false
    /**
     * cardEnabled is the only flag changed here, by the Google Pay readiness callback. checkout
     * tries the flags in a fixed order, while confirmPayments acts on every flag that is set.
     */
    @JvmField var cardEnabled = false

    /**
     * Built in onCreateView. onActivityResult and confirmStripePayment read it, so they throw
     * UninitializedPropertyAccessException if the view was never created.
     */
    lateinit var stripe: Stripe
    private lateinit var googlePayLauncher: GooglePayLauncher



    //Perfect
    @JvmField var usesNonce = false
    /**
     * Both must be assigned before checkout runs with usesNonce set, since reading an unassigned
     * lateinit property throws.
     */
    lateinit var deviceData: String
    lateinit var paymentMethodNonce: String

    // All supported payment types
    private val paymentWrappers = listOf<PaymentWrapper>(
        PaymentWrapper(PaymentMethod.GPAY, R.string.gpay, R.drawable.gpay_acceptance_mark_800),
        PaymentWrapper(PaymentMethod.PAYPAL, R.string.paypal, R.drawable.ic_paypal_payment),
        PaymentWrapper(
            PaymentMethod.BANCONTACT,
            R.string.bancontact,
            R.drawable.ic_bancontact_payment
        ),
        PaymentWrapper(PaymentMethod.GIROPAY, R.string.giropay, R.drawable.ic_giropay_payment),
        PaymentWrapper(PaymentMethod.SOFORT, R.string.sofort, R.drawable.ic_sofort_payment),
        PaymentWrapper(
            PaymentMethod.CREDIT_CARD, R.string.credit_card,
            R.drawable.ic_baseline_credit_card_24
        ),
        PaymentWrapper(PaymentMethod.IDEAL, R.string.ideal, R.drawable.ic_ideal_payment)
    )
    /**
     * Registered as a field initializer because AndroidX only allows result launchers to be
     * registered before the fragment is created.
     */
    private val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    companion object {
        private const val GPAY_REQUEST_CODE = 1
        @JvmField
        val yourOrderTitle = AppContext.getString(R.string.your_order)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results of Stripe's payment flow (request code 50000) are handled here
        val isPaymentResult = stripe.let { data != null && requestCode == 50000 }
        if (isPaymentResult) {
            // Runs in the fragment's lifecycleScope, so the handling is cancelled if the fragment
            // is destroyed first.
            lifecycleScope.launch {
                presenter.handlePaymentResult(this@PaymentMethodFragment, requestCode, data)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = PaymentMethodBinding.inflate(layoutInflater, container, false)
        val context = requireActivity()
        // The publishable key comes from ConfigHelper's payment configuration for the hosting
        // activity.
        stripe = Stripe(context, ConfigHelper.getPaymentConfiguration(requireActivity()).publishableKey)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ConfigHelper.initialize(requireContext())

        if (requireArguments().getString("keyPaymentType") == getString(R.string.convert_direct)){
            binding.serviceTitleTv.text = getString(R.string.direct_balance)
        }
        binding.paymentTypeTv.text = requireArguments().getString("keyPaymentType")


        val paymentTypeArgument = requireArguments().getString("keyPaymentType")
        // With ignoreCase false the flags need an exact match. A null argument sets both to false
        // because the resource strings are non-null.
        presenter.isConvertDirect = paymentTypeArgument.equals(BrinoNorApp.instance.getString(
            R.string.convert_direct), false)
        presenter.isVerbatim = paymentTypeArgument.equals(BrinoNorApp.instance.getString(
            R.string.verbatim), false)

        val planCode = requireArguments().getString("keyPlanCode")
        // Bundle.getInt gives 0 when keyNumberOfHours is absent, unlike the default of 1 used in
        // PaymentArgumentReader.
        presenter.numberOfHours = requireArguments().getInt("keyNumberOfHours")
        presenter.planCode = planCode

        // Both labels show the same raw keyPrice string. With no argument, the formatted text
        // holds an empty price.
        binding.priceTv.text = getString(R.string.payment_method_label_price, price).toString()
        binding.totalPriceTv.text = getString(R.string.payment_method_label_price, price).toString()
        // The method is found by matching the enum's toString() against keyPeymentmethodType; with no
        // match, name and logo stay unchanged.
        paymentWrappers.firstOrNull { it.paymentTypeMethod.toString() == paymentType }?.paymentNameResId?.let { binding.paymentMethodNameTv.text = resources.getText(it) }
        paymentWrappers.firstOrNull { it.paymentTypeMethod.toString() == paymentType }?.paymentLogoResId?.let { binding.paymentMethodLogoIv.setImageResource(it) }

        // GPAY
        val optionsBuilder = Wallet.WalletOptions.Builder()
        optionsBuilder.setEnvironment(GPAY_REQUEST_CODE)
        val options = optionsBuilder.build()
        val client = Wallet.getPaymentsClient(requireActivity(), options)
        val request = IsReadyToPayRequest.fromJson(
            GooglePayConstants.IS_READY_TO_PAY_REQUEST.toString())
        val task = client.isReadyToPay(request)
        task.addOnCompleteListener { }

        binding.payBtn.setOnClickListener(ClickDispatcher(2, this))
        // onGooglePayReady receives the readiness result and sets cardEnabled, and the payment
        // outcome goes straight to presenter.handleGooglePayResult.
        googlePayLauncher = GooglePayLauncher(
            this@PaymentMethodFragment,
            GooglePayLauncher.Config(
                GooglePayEnvironment.Production,
                "EU",
                "Example Merchant",
                false,
                GooglePayLauncher.BillingAddressConfig(
                    false,
                    GooglePayLauncher.BillingAddressConfig.Format.Min, false
                ),
                true,
                true
            ),
            ::onGooglePayReady
        ) { result ->
            presenter.handleGooglePayResult(result)
        }
    }

    private fun onGooglePayReady(isReady: Boolean) {
        cardEnabled = isReady
    }

    /**
     * A file of upload origin goes through uploadFileToS3 and anything else through
     * uploadAsFileToS3. Both run on a newly started thread, not on the caller's.
     */
    fun startUpload(taskCallback: TaskCallback){
        if (isFileUpload){
            Thread { presenter.uploadFileToS3(taskCallback) }.start()
        }else {
            Thread { presenter.uploadAsFileToS3(taskCallback) }.start()
            File(filePath).delete()
        }
    }

    /**
     * Convert-direct orders ask for a payment code for the batch, and all others start a payment
     * with method perfect. subscribeBy takes the error handler first and the success handler
     * second, and each subscription is handed to the presenter.
     */
    fun initiatePayment() {
        val presenter = presenter
        val batchId = uploadBatchId
        val repository = presenter.repository
        if (presenter.isConvertDirect) {
            presenter.addSubscription(
                repository.initiatePaymentCode(batchId).subscribeBy(
                    { presenter.onConvertDirectPaymentError(it) },
                    { presenter.onConvertDirectPaymentInitiated(it) }
                )
            )
        } else {
            val request = InitiatePaymentRequestDto("perfect")
            presenter.addSubscription(
                repository.initiatePayment(batchId, request).subscribeBy(
                    { presenter.onInitiatePaymentError(it) },
                    { presenter.onPaymentInitiated(it) }
                )
            )
        }
    }

    fun checkout() {
        // The nonce path posts the nonce, batch id and device data with the fixed type cleanread,
        // on the io scheduler with results on the main thread. The repository cast throws
        // ClassCastException if the repository is not AppRepositoryImpl.
        if (usesNonce) {
            val presenter = presenter
            val nonce = paymentMethodNonce
            val batchId = uploadBatchId
            val data = deviceData
            val repository = presenter.repository as AppRepositoryImpl
            presenter.addSubscription(
                repository.appApi.checkoutBraintreePerfect(nonce, batchId, "cleanread", data)
                            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribeBy(
                    { presenter.onCheckoutPerfectError(it) },
                    { presenter.onCheckoutPerfectSuccess(it) }
                )
            )
        } else {
            // Only the first set flag in the order ideal, giropay, sofort, bancontact, card starts
            // a payment. With no flag set, nothing happens.
            when {
                idealEnabled -> presenter.startPayment(uploadBatchId, "ideal")
                giropayEnabled -> presenter.startPayment(uploadBatchId, "giropay")
                sofortEnabled -> presenter.startPayment(uploadBatchId, "sofort")
                bancontactEnabled -> presenter.startPayment(uploadBatchId, "bancontact")
                cardEnabled -> presenter.startPayment(uploadBatchId, "card")
            }
        }
    }

    fun trackPurchase() {
        // Example: keyPaymentType Verbatim lowercases to verbatim and yields item
        // transcript_verbatim. Any unmatched or missing type falls to automatic_balance.
        val (itemName, itemId) =
            requireArguments().getString("keyPaymentType", "").let {
                when (it.lowercase(Locale.ROOT)) {
                    "verbatim" -> "Transcript - Verbatim" to "transcript_verbatim"
                    "cleanread" -> "Transcript - Cleanread" to "transcript_cleanread"
                    else -> "Automatic balance" to "automatic_balance"
                }
            }
        val price =
            when (requireArguments().getString("keyPaymentType", "").lowercase(Locale.ROOT)) {
                "verbatim" -> arguments?.getDouble("keyVerbatimPrice", 0.0)
                "cleanread" -> arguments?.getDouble("keyCleanreadPrice", 0.0)
                else -> this.price.toDouble()
            } ?: 0.0
        // Uppercased with Locale.ROOT so the code does not change with the device language.
        val currencyCode = arguments?.getString("keyCurrency", "")?.uppercase(Locale.ROOT)

        // One item bundle carries id, name and price, and the event repeats that price as its
        // value.
        val item = Bundle().apply {
            putString("item_id", itemId)
            putString("item_name", itemName)
            putDouble("price", price)
        }
        val params = Bundle().apply {
            putDouble("value", price)
            putString("currency", currencyCode)
            putParcelableArray("items", arrayOf(item))
        }
        // Logs the "purchase" analytics event
        analytics.logEvent("purchase", params)
    }
    /**
     * stripeId is used as the PaymentIntent client secret by every branch, both in
     * ConfirmPaymentIntentParams and in presentForPaymentIntent.
     */
    fun confirmPayments(stripeId: String) {

        binding.loadingPB.visibility = View.GONE
        // Each enabled flag below is confirmed independently, so more than one set flag starts
        // more than one confirmation.
        if (sofortEnabled) {
            confirmStripePayment(
                PaymentMethodCreateParams.create(PaymentMethodCreateParams.Sofort(sofortCountry)),
                stripeId
            )
        }
        if (idealEnabled) {
            confirmStripePayment(
                PaymentMethodCreateParams.create(PaymentMethodCreateParams.Ideal(null)), stripeId
            )
        }
        if (giropayEnabled) {
            confirmStripePayment(
                PaymentMethodCreateParams.createGiropay(BillingDetails(name = fullName)), stripeId
            )
        }
        if (bancontactEnabled) {
            confirmStripePayment(
                PaymentMethodCreateParams.createBancontact(BillingDetails(name = fullName)), stripeId
            )
        }
        if (cardEnabled) {
            // The launcher refuses when Google Pay is not available on this device; the method is then reported not available.
            runCatching { googlePayLauncher.presentForPaymentIntent(stripeId) }.onFailure { onPaymentIntentError(it.message ?: "") }
        }
    }

    /**
     * stripe.confirmPayment starts Stripe's confirmation from this fragment. Its outcome returns
     * through onActivityResult, where the presenter handles it.
     */
    fun confirmStripePayment(params: PaymentMethodCreateParams, paymentId: String) {
        val confirmParams = ConfirmPaymentIntentParams.createWithPaymentMethodCreateParams(params, paymentId)
        stripe.confirmPayment(this, confirmParams)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // listener is set only when the host implements BillingHost and is cleared in onDetach, so
        // it is null outside attachment.
        if (context is BillingHost) {
            listener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun getLifecycleHolder(): BasePresenter<*> {
        return presenter
    }


    /**
     * Only this error shows the not-available alert. The other two handlers just log and hide the
     * progress bar.
     */
    fun onPaymentIntentError(error: String) {
        Log.w("ContentValues", "onCreatePaymentIntentError $error")
        requireActivity().showErrorAlert(getString(R.string.payment_method_not_available))
        binding.loadingPB.visibility = View.GONE
    }

    fun onInitiatePaymentError(error: String) {
        Log.w("ContentValues", "onInitiatePaymentError $error")
        binding.loadingPB.visibility = View.GONE
    }

    fun onDrareMexError(error: String) {
        Log.w("ContentValues", "onCreateDrareMexError $error")
        binding.loadingPB.visibility = View.GONE
    }

}
