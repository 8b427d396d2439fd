/*
 * Opens BillingActivity with the extras of a clean-read order and walks its screens: the billing
 * details form, the list of payment methods and the order screen. openBilling starts WorkManager
 * and the app's Koin context, signs up and signs in a new account, saves the user, and creates a
 * batch with an uploaded recording before building the activity. The helpers read whichever
 * fragment sits in R.id.container, fill the form, go on to the payment methods and pick one by
 * list position. Tests check the arguments passed between fragments, the logged backend answer,
 * field errors, and the snackbar shown for a refused VAT number.
 */
package billing

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.startup.AppInitializer
import androidx.work.WorkManagerInitializer
import androidx.recyclerview.widget.RecyclerView
import api.ApiService
import app.payment2.BillingDetailsFragment
import app.payment2.PaymentFragment
import app.payment2.PaymentMethodFragment
import app.payment2.PaymentMethodOptionsFragment
import app.session.SessionPreferences
import com.brinonor.R
import com.brinonor.TestBackend
import com.brinonor.accounts.Accounts
import com.brinonor.presentation.billing.activity.BillingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** The billing screens as the conversion screen opens them: details, VAT number, payment method. */
@RunWith(RobolectricTestRunner::class)
class BillingDetailsTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun pointAtBackend() {
            TestBackend.server
        }
    }

    private lateinit var api: ApiService
    private lateinit var batch: String
    private lateinit var activity: BillingActivity

    @Before
    fun openBilling() {
        // WorkManager (used by Braintree's client) starts from the merged manifest's startup provider, which Robolectric doesn't run.
        AppInitializer.getInstance(RuntimeEnvironment.getApplication()).initializeComponent(WorkManagerInitializer::class.java)
        // Accounts.startApp returns the Koin instance that the API and the sign-in use.
        val koin = Accounts.startApp()
        api = koin.get()
        val email = Accounts.signUp()
        Accounts.signIn(koin, email)
        // The user is fetched and saved before the activity exists, so the form can open on the
        // user's country.
        SessionPreferences.saveUser(api.getUser().blockingGet())
        // A recording of two seconds in its own batch, as the conversion screen has it.
        batch = api.createUploadBatchId().blockingGet().uploadBatchId
        // uploadTalk returns the record id that goes into the recordId extra.
        val record = Accounts.uploadTalk(api, batch)
        // The extras of a clean-read order on the conversion screen.
        val app = RuntimeEnvironment.getApplication()
        // keyPriceCleanRead is the price as text and is passed on later as keyPrice "0.06".
        // keyPaymentOption is the localized clean-read label.
        val intent = Intent(app, BillingActivity::class.java).putExtra("keyBatchId", batch).putExtra("keyPriceCleanRead", "0.06")
            .putExtra("keyPriceCleanReadValue", 0.06).putExtra("keyCurrencyValue", "EUR").putExtra("keyPath", "/tmp/talk.m4a")
            .putExtra("keyRoomPath", "/tmp/talk.m4a").putExtra("keyRecordingName", "Talk").putExtra("keyIsFileOfUploadOrigin", false)
            .putExtra("keyPaymentOption", app.getString(R.string.cleanread)).putExtra("recordId", record)
        activity = Robolectric.buildActivity(BillingActivity::class.java, intent).setup().get()
        // Waiting on the country field makes every test start from a form that already holds the
        // account's country.
        Accounts.waitFor("the user's country") { details().binding.countryEditText.text.toString() == "Netherlands" }
    }

    @After
    fun stopApp() = org.koin.core.context.stopKoin()

    /**
     * Each call reads the fragment now in the container, so it follows the screen from details to
     * methods to order.
     */
    private fun shown(): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.container)
    private fun details() = shown() as BillingDetailsFragment

    private fun fill(country: String = "Germany", vat: String = "") = details().binding.run {
        firstNameEditText.setText("Ann"); lastNameEditText.setText("Smit"); addressEditText.setText("Hauptstr. 1")
        // With filtering off, setText sets the country without opening its suggestion list. Idling
        // afterwards runs anything the edits posted to the main thread.
        cityEditText.setText("Berlin"); postalCodeEditText.setText("10115"); countryEditText.setText(country, false)
        vatNumberEditText.setText(vat)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Null when no snackbar is showing, otherwise its current text.
     */
    private fun shownSnackbar(): String? = activity.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    private fun continueToPayment() {
        details().binding.continueToPaymentButton.performClick()
        // The wait also covers sending the details, whose answer the VAT test finds in the log.
        Accounts.waitFor("the payment methods") { shown() is PaymentMethodOptionsFragment }
    }

    private fun choose(method: Int): PaymentMethodFragment {
        val list = (shown() as PaymentMethodOptionsFragment).requireView().findViewById<RecyclerView>(R.id.rvList)!!
        // The list is measured and laid out by hand at 1000 × 5000 so every row is bound, because
        // findViewHolderForAdapterPosition returns null for rows that are not.
        list.measure(0, 0); list.layout(0, 0, 1000, 5000)
        list.findViewHolderForAdapterPosition(method)!!.itemView.performClick()
        // Also waits for the view, so the order screen's binding exists before it is read.
        Accounts.waitFor("the order screen") { shown() is PaymentMethodFragment && shown()!!.view != null }
        return shown() as PaymentMethodFragment
    }

    @Test
    fun billingDetailsAreSavedAndThePaymentMethodsFollow() {
        // The form opened on the user's own country (see openBilling); the order is billed to Germany.
        fill()
        Accounts.waitFor("the continue button") { details().binding.continueToPaymentButton.isEnabled }
        continueToPayment()
        val args = shown()!!.requireArguments()
        // Germany is passed on as DE, the two names are joined with a space, and the price and
        // batch come from the activity's extras.
        assertEquals(listOf("DE", "Ann Smit", "0.06", batch), listOf("keyCountry", "keyFullName", "keyPrice", "keyBatchId").map { args.getString(it) })
        val list = shown()!!.requireView().findViewById<RecyclerView>(R.id.rvList)!!
        // Seven payment methods are offered; choose(5) below picks the card.
        assertEquals(7, list.adapter!!.itemCount)
    }

    @Test
    fun aValidVatNumberIsCheckedAndTheAddressSavedAsSent() {
        fill(vat = "DE123456789")
        continueToPayment()
        // The backend's answer holds the address as the app sent it: city and postal code each in its place.
        val saved = ShadowLog.getLogsForTag("BillingCompleteDetails").single().msg
        // The whole log message is the failure message, so a mismatch shows what came back.
        // secondAddress is null because fill sets no second address line.
        assertTrue(saved, saved.contains("city=Berlin, country=DE, firstAddress=Hauptstr. 1, secondAddress=null, postalCode=10115"))
    }

    @Test
    fun choosingTheCardGoesOnToTheCardScreen() {
        fill()
        continueToPayment()
        // Position 5 in the method list is the credit card, as the name on the order screen
        // confirms.
        val order = choose(5)
        assertEquals(order.getString(R.string.credit_card), order.binding.paymentMethodNameTv.text.toString())
        order.binding.payBtn.performClick()
        Accounts.waitFor("the card screen") { shown() is PaymentFragment }
        // The batch is carried from the intent through each screen to the card screen.
        assertEquals(batch, shown()!!.requireArguments().getString("keyBatchId"))
    }

    @Test
    fun requiredFieldsAreMarkedMissingAndHoldTheButton() {
        fill()
        val b = details().binding
        for ((field, layout) in listOf(b.firstNameEditText to b.firstNameLayout, b.lastNameEditText to b.lastNameLayout,
            b.addressEditText to b.addressLayout, b.cityEditText to b.cityLayout, b.postalCodeEditText to b.postalCodeLayout)) {
            // The button follows each edit at once; the mark follows when typing stops.
            field.setText("")
            // The button follows the edit synchronously, so it is checked without waiting.
            assertFalse(b.continueToPaymentButton.isEnabled)
            // The error mark appears only after a delay, so it is waited for.
            Accounts.waitFor("the missing mark") { layout.error != null }
            assertEquals(activity.getString(R.string.missing_information), layout.error.toString())
            field.setText("x")
            assertTrue(b.continueToPaymentButton.isEnabled)
            Accounts.waitFor("the mark to clear") { layout.error == null }
        }
        // Spaces only are missing too.
        b.cityEditText.setText("  ")
        Accounts.waitFor("the missing mark") { b.cityLayout.error != null }
    }

    @Test
    fun aRefusedVatNumberShowsTheMessageAndKeepsTheForm() {
        // DE12 is refused when the details are sent: the refusal shows in a snackbar and the form
        // stays in place.
        fill(vat = "DE12")
        details().binding.continueToPaymentButton.performClick()
        val message = activity.getString(R.string.complete_billing_details_invalid_vat)
        Accounts.waitFor("the refusal") { shownSnackbar() == message }
        assertTrue(shown() is BillingDetailsFragment)
    }
}
