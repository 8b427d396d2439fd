package billing

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import androidx.startup.AppInitializer
import androidx.work.WorkManagerInitializer
import api.ApiService
import app.billing.ui2.BraintreeCallback
import app.evlalor.EvlaLorFragment
import app.payment2.PaymentFragment
import app.payment2.PaymentMethod
import app.payment2.PaymentMethodFragment
import app.session.SessionPreferences
import callback.PaymentResultCallback
import com.braintreepayments.api.PayPalAccountNonce
import com.brinonor.BrinoNorApp
import com.brinonor.R
import com.brinonor.TestBackend
import com.brinonor.accounts.Accounts
import com.brinonor.data.model.Recording
import com.brinonor.presentation.billing.activity.BillingActivity
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.stripe.android.PaymentIntentResult
import com.stripe.android.googlepaylauncher.GooglePayLauncher
import com.stripe.android.model.parsers.PaymentIntentJsonParser
import java.io.File
import java.util.concurrent.Executors
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class PaymentTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun pointAtBackend() {
            TestBackend.server
        }
    }

    private val server get() = TestBackend.server
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var api: ApiService
    private lateinit var email: String
    private lateinit var batch: String
    private lateinit var billing: BillingActivity

    /** A recording uploaded in a new batch, and the billing screen opened for its clean-read transcript as the price screen opens it. */
    @Before
    fun openBilling() {
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("test").setProjectId("brinonor").build())
        }
        // WorkManager (used by Braintree's client) starts from the merged manifest's startup provider, which Robolectric doesn't run.
        AppInitializer.getInstance(app).initializeComponent(WorkManagerInitializer::class.java)
        val koin = Accounts.startApp()
        email = Accounts.signUp()
        Accounts.signIn(koin, email)
        api = koin.get()
        SessionPreferences.saveUser(api.getUser().blockingGet())
        batch = api.createUploadBatchId().blockingGet().uploadBatchId
        val record = Accounts.uploadTalk(api, batch)
        val audio = File(app.cacheDir, "talk.m4a").apply { writeBytes(ByteArray(10)) }
        val extras = bundleOf("keyBatchId" to batch, "keyPriceCleanRead" to "12.50", "keyPriceCleanReadValue" to 12.5, "keyCurrencyValue" to "eur",
            "keyPath" to audio.path, "keyRoomPath" to audio.path, "keyRecordingName" to "talk.wav", "keyIsFileOfUploadOrigin" to false,
            "keyPaymentOption" to app.getString(R.string.cleanread), "recordId" to record)
        billing = Robolectric.buildActivity(BillingActivity::class.java, Intent(app, BillingActivity::class.java).putExtras(extras)).setup().get()
    }

    @After
    fun stopApp() = stopKoin()

    /** The order screen for [method], with the arguments the method list hands it. */
    private fun order(method: PaymentMethod, hours: Int = 0): PaymentMethodFragment {
        val fragment = PaymentMethodFragment()
        val type = app.getString(if (hours > 0) R.string.convert_direct else R.string.cleanread)
        // The card screen reads the hours and plan from the billing screen's own extras.
        if (hours > 0) billing.intent.putExtra("keyNumberOfHours", hours).putExtra("keyPlanCode", "AUTOMATIC_PAY_AS_YOU_GO")
        fragment.arguments = bundleOf("keyBatchId" to batch, "keyCountry" to "NL", "keyFullName" to "Ann Smit", "keyPrice" to "12.50",
            "keyPath" to billing.intent.getStringExtra("keyPath"), "keyRoomPath" to billing.intent.getStringExtra("keyRoomPath"),
            "keyRecordingName" to "talk.wav", "keyIsFileOfUploadOrigin" to false, "keyPaymentType" to type,
            "keyVerbatimPrice" to -1.0, "keyCleanreadPrice" to 12.5, "keyCurrency" to "eur",
            "keyPlanCode" to billing.intent.getStringExtra("keyPlanCode").orEmpty(), "keyNumberOfHours" to hours,
            "recordId" to billing.intent.getStringExtra("recordId"), "keyPeymentmethodType" to method.toString())
        billing.showFragment(fragment, true)
        idle()
        return fragment
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun click(view: View) {
        view.performClick()
        idle()
    }

    /** The messages of the alerts shown on the billing screen so far (the error banner the app shows). */
    private fun alerts() = (billing.window.decorView as ViewGroup).children
        .filter { v -> v.background?.let { shadowOf(it).createdFromResId } == R.drawable.bg_error_alert }
        .map { it.findViewById<TextView>(R.id.errorMessageTV).text.toString() }.toList()

    /** Runs the screen Stripe's client started for a result (its relay) and hands its result back. */
    private fun stripeAnswers() {
        Accounts.waitFor("Stripe's client") { shadowOf(billing).peekNextStartedActivityForResult() != null }
        val started = shadowOf(billing).nextStartedActivityForResult
        @Suppress("UNCHECKED_CAST")
        val relay = Robolectric.buildActivity(Class.forName(started.intent.component!!.className) as Class<Activity>, started.intent).setup().get()
        shadowOf(billing).receiveResult(started.intent, shadowOf(relay).resultCode, shadowOf(relay).resultIntent)
        idle()
    }

    /** The recording's status on the backend: PAYMENT_PENDING once its jobs wait for payment, PERFECT_OPEN once paid. */
    private fun status() = api.listRecordings().blockingGet().content!!.single().status

    /** The card screen, as the order screen opens it for a card, with a card typed in. */
    private fun cardScreen(hours: Int = 0): PaymentFragment {
        click(order(PaymentMethod.CREDIT_CARD, hours).binding.payBtn)
        val card = billing.supportFragmentManager.findFragmentById(R.id.container) as PaymentFragment
        card.binding.stripePaymentMethodsView.apply { setCardNumber("4242424242424242"); setExpiryDate(12, 2034); setCvcCode("123") }
        return card
    }

    /** A payment intent as Stripe's client hands it back after confirming it. */
    private fun stripeResult(status: String) = PaymentIntentResult(PaymentIntentJsonParser().parse(JSONObject(
        """{"id":"pi_1","object":"payment_intent","status":"$status","client_secret":"pi_1_secret_1","livemode":false,"created":1,"payment_method_types":["card"]}"""))!!, 1, null)

    @Test
    fun cardPaymentThatStripeCannotConfirmShowsTheFailureAndStartsNothing() {
        val card = cardScreen()
        click(card.binding.next)
        assertEquals(View.VISIBLE, card.binding.progressBar.visibility)
        stripeAnswers()
        Accounts.waitFor("the failure") { card.binding.progressBar.visibility == View.GONE }
        assertTrue(alerts().single().isNotBlank())
        assertEquals("PAYMENT_PENDING", status())
        assertFalse(billing.isFinishing)
        assertEquals(1, server.markPaid(email))
    }

    @Test
    fun googlePayBankRedirectsAndPayPalEachStartAsCoded() {
        // Google Pay: the intent is made for a card, then the wallet here is not ready, which the screen says.
        var order = order(PaymentMethod.GPAY)
        click(order.binding.payBtn)
        Accounts.waitFor("Google Pay's refusal") { alerts().size == 1 }
        assertEquals(app.getString(R.string.payment_method_not_available), alerts().single())
        assertEquals(View.GONE, order.binding.loadingPB.visibility)
        assertEquals(1, server.markPaid(email))
        // Bank redirects: each intent goes to Stripe's client to confirm; unreachable, it fails and the screen says so.
        for ((n, method) in listOf(PaymentMethod.IDEAL, PaymentMethod.SOFORT, PaymentMethod.GIROPAY, PaymentMethod.BANCONTACT).withIndex()) {
            click(order(method).binding.payBtn)
            stripeAnswers()
            Accounts.waitFor("$method's failure") { alerts().size == n + 2 }
            assertEquals(1, server.markPaid(email))
        }
        // PayPal: the Braintree token is fetched and handed to Braintree's client, which fails here, and the screen says so.
        order = order(PaymentMethod.PAYPAL)
        click(order.binding.payBtn)
        Accounts.waitFor("PayPal's failure") { alerts().size == 6 }
        assertTrue(alerts().all { it.isNotBlank() })
        assertTrue(ShadowLog.getLogsForTag("PaymentMethod").any { it.msg == "PayPal failed: Client token was invalid" })
        assertEquals(0, server.markPaid(email))
        assertEquals("IN_CHECKOUT", status())
        assertFalse(billing.isFinishing)
        // Had PayPal approved, its nonce and the device data are checked out on the backend, which refuses the unsettled payment.
        order.deviceData = "c1"
        BraintreeCallback(order.presenter, 11).onPayPalSuccess(PayPalAccountNonce::class.java.getDeclaredMethod("fromJSON", JSONObject::class.java)
            .apply { isAccessible = true }.invoke(null, JSONObject("""{"paypalAccounts":[{"nonce":"n1","details":{}}]}""")) as PayPalAccountNonce)
        Accounts.waitFor("the backend's refusal") { alerts().size == 7 }
        assertEquals("IN_CHECKOUT", status())
        assertFalse(billing.isFinishing)
    }

    @Test
    fun aPaidPaymentIsTrackedAndItsTranscriptionStarted() {
        val order = order(PaymentMethod.GPAY)
        click(order.binding.payBtn)
        // The intent is made; the wallet here refuses, so it stays unpaid until the provider has it paid.
        Accounts.waitFor("the payment intent") { alerts().size == 1 }
        assertEquals(1, server.markPaid(email))
        // Stripe's Google Pay launcher reports the payment completed.
        order.presenter.handleGooglePayResult(GooglePayLauncher.Result.Completed)
        Accounts.waitFor("the billing screen to close") { billing.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(billing).resultCode)
        assertEquals("PERFECT_OPEN", status())
        assertFalse(File(order.filePath).exists())
    }

    @Test
    fun cancellingMarksTheRecordingPaymentCancelledInTheList() {
        val audio = File(billing.intent.getStringExtra("keyPath")!!)
        Executors.newSingleThreadExecutor().submit {
            BrinoNorApp.database.recordingDao().insert(Recording(filePath = audio.path, numberOfSpeakers = 1, created = System.currentTimeMillis(),
                nrAudioSeconds = 2, audioDisplayFileName = "talk.wav", audioType = "audio/wav", jobType = "local"))
        }.get()
        val home = Robolectric.buildActivity(FragmentActivity::class.java).setup().get().apply { setTheme(R.style.AppTheme) }
        val list = EvlaLorFragment()
        home.supportFragmentManager.beginTransaction().add(android.R.id.content, list).commitNow()
        Accounts.waitFor("the list") { list.recordingAdapter.items.isNotEmpty() }

        // The toolbar's back arrow cancels the payment; the list then marks the recording (a tap on it resumes, see RecordingsListTest).
        click(billing.binding.tbBillingActivityHost.children.filterIsInstance<ImageButton>().single())
        assertTrue(billing.isFinishing)
        Accounts.waitFor("the mark") { list.recordingAdapter.items.any { it.status == "PAYMENT_CANCELED" } }
    }

    @Test
    fun aFailedPaymentShowsTheFailureAndStartsNothing() {
        val card = cardScreen()
        click(card.binding.next)
        Accounts.waitFor("Stripe's client") { shadowOf(billing).peekNextStartedActivityForResult() != null }
        // Stripe's client reports it paid, but the backend finds it unpaid: nothing starts.
        PaymentResultCallback(0, card).onSuccess(stripeResult("succeeded"))
        Accounts.waitFor("the backend's refusal") { card.binding.progressBar.visibility == View.GONE }
        assertEquals("PAYMENT_PENDING", status())
        // Stripe's client reports the payment still unpaid: the failure is shown, the backend is not told.
        PaymentResultCallback(0, card).onSuccess(stripeResult("requires_payment_method"))
        assertTrue(alerts().single().isNotBlank())
        assertFalse(billing.isFinishing)
    }

    @Test
    fun hoursBoughtByCardBecomeCreditThatOpensTheWaitingJob() {
        val card = cardScreen(hours = 1)
        click(card.binding.next)
        Accounts.waitFor("Stripe's client") { shadowOf(billing).peekNextStartedActivityForResult() != null }
        // The direct job is made first and waits for the hours.
        assertEquals("PAYMENT_PENDING", status())
        server.markPaid(email)
        PaymentResultCallback(0, card).onSuccess(stripeResult("succeeded"))
        Accounts.waitFor("the billing screen to close") { billing.isFinishing }
        assertEquals("OPEN", status())
        assertEquals(3600L - 2, api.getUser().blockingGet().availableSeconds)
    }
}
