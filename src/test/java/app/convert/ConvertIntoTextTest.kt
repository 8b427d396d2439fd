/*
 * Tests the conversion screen (ConvertIntoTextFragment) against the test backend.
 * ConvertHostActivity hosts the screen and records what it hands back instead of navigating.
 * Before each test, signIn initializes Firebase if needed, takes ApiService from Koin, signs up a
 * fresh account, and saves its access token and user. A test changes credit or invoice rights on
 * the backend and then refreshes the saved user. It then calls upload for a batch with audio, and
 * open to build the host and screen and wait for prices. click taps a view and drains the main
 * looper, and started or billing inspect the activities the screen launches.
 */
package app.convert

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import api.ApiService
import app.payment2.BillingDetailsFragment
import app.repository.AppRepositoryImpl
import app.session.SessionPreferences
import com.brinonor.R
import com.brinonor.accounts.Accounts
import com.brinonor.TestBackend
import com.brinonor.data.model.Recording
import com.brinonor.data.model.TempRecording
import com.brinonor.presentation.billing.activity.BillingActivity
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import java.io.File
import navigation.RecordingHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Stands where RecordingActivity hosts the conversion screen, and keeps what the screen hands it. */
class ConvertHostActivity : AppCompatActivity(), RecordingHolder {
    /**
     * Stays null until the screen calls finishWithResult. It then holds the recording, its upload
     * batch id and its record id in that order, which the tests destructure as (recording, batch,
     * record).
     */
    var finished: Triple<Recording, String, String>? = null
    /**
     * Set only by deleteTempFiles. The no-credit test expects it to be true after the conversion
     * button is tapped.
     */
    var tempFilesDeleted = false
    var closeAsked = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so views inflated for the screen pick up the
        // app's styles.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
    }

    override fun showFragment(fragment: Fragment, animated: Boolean) {
        // commitNow runs the replace synchronously, so the fragment's view and presenter exist as
        // soon as open() starts waiting. The animated flag is ignored.
        supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
    }

    override fun finishWithResult(recording: Recording, uploadBatchId: String, recordId: String) {
        // Records the result instead of finishing, so a test can read the handed-on recording and
        // ids afterwards.
        finished = Triple(recording, uploadBatchId, recordId)
    }

    override fun deleteTempFiles() {
        tempFilesDeleted = true
    }

    override fun showCloseDialog() {
        closeAsked = true
    }
}

@RunWith(RobolectricTestRunner::class)
class ConvertIntoTextTest {
    companion object {
        /**
         * Reads TestBackend.server once before any test of the class and discards the value.
         * Whatever its first access sets up is therefore in place before the first test runs.
         */
        @BeforeClass
        @JvmStatic
        fun pointAtBackend() {
            TestBackend.server
        }
    }

    /**
     * A getter, so each use reads TestBackend.server again rather than a copy taken when the test
     * instance was built.
     */
    private val server get() = TestBackend.server
    private lateinit var api: ApiService
    private lateinit var email: String
    private lateinit var host: ConvertHostActivity
    private lateinit var fragment: ConvertIntoTextFragment

    @Before
    fun signIn() {
        val app = RuntimeEnvironment.getApplication()
        // FirebaseApp is initialized only when none exists yet, so repeated @Before runs in one
        // process do not create a second default app.
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("test").setProjectId("brinonor").build())
        }
        // The ApiService comes from the Koin global context, the same graph the screen under test
        // uses.
        api = GlobalContext.get().get()
        email = Accounts.signUp()
        // Logs in with the shared test password, getting back the raw JSON body of the token
        // response.
        val tokens = Accounts.post("v2/token", """{"emailOrUsername":"$email","password":"${Accounts.PASSWORD}"}""")
        // Pulls the accessToken value out of that JSON with a regex and saves it alone. For
        // "accessToken":"abc123" group 1 is abc123, and \w+ stops at the first non-word character.
        // The expiry times and refresh token are saved as null.
        SessionPreferences.saveTokens(Regex("\"accessToken\":\"(\\w+)").find(tokens)!!.groupValues[1], null, null, null)
        // The stored user must reflect the new account before the screen reads its balance.
        refreshUser()
    }

    @After
    fun stop() = stopKoin()

    /**
     * Saves the server's current view of the user. Tests that grant credit or allow invoices on
     * the backend call this again before open(), so the screen sees the change.
     */
    private fun refreshUser() = SessionPreferences.saveUser(api.getUser().blockingGet())

    /** Two seconds of audio uploaded in a new batch, as the save screen leaves it: (batch, record). */
    private fun upload(model: String = "en-US"): Pair<String, String> {
        // Each call creates its own batch, so a test that loops gets a separate batch and record
        // per iteration.
        val batch = api.createUploadBatchId().blockingGet().uploadBatchId
        return batch to Accounts.uploadTalk(api, batch, model)
    }

    /** The screen for a recording just made, with the save screen's arguments. */
    private fun open(batch: String, record: String, model: String = "en-US") {
        // Writes ten bytes to temp.m4a in the cache directory. Both the TempRecording and the path
        // arguments point at this file.
        val audio = File(RuntimeEnvironment.getApplication().cacheDir, "temp.m4a").apply { writeBytes(ByteArray(10)) }
        // setup() takes the host activity through create, start and resume before the fragment is
        // shown.
        host = Robolectric.buildActivity(ConvertHostActivity::class.java).setup().get()
        fragment = ConvertIntoTextFragment()
        // These are the arguments the save screen passes: the batch and record from upload(), the
        // model as both ASR model and language, not in edit mode, and not a local or uploaded-file
        // origin.
        fragment.arguments = bundleOf("keyTempRecording" to TempRecording(audio.path, "temp.m4a", "Talk", 1, model, "", 2000), "keyFilePath" to audio,
            "keyEditMode" to false, "keyBatchId" to batch, "recordId" to record, "keyNrSeconds" to 2000, "keyRoomPath" to audio.path,
            "keyLanguage" to model, "keyLanguageLocalized" to "Italian", "keyLocalRecordSelected" to false, "keyIsFileOfUploadOrigin" to false)
        host.showFragment(fragment, false)
        // open() returns only after the presenter's balance is non-null. The label names what the
        // test expects to be loaded by then.
        Accounts.waitFor("the prices and the extra-hour price") { fragment.getPresenterImpl().balance != null }
    }

    private fun click(view: View) {
        // performClick alone leaves posted work pending, so the main looper is idled to run it
        // before the caller asserts.
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * nextStartedActivity removes the intent from the shadow's queue, so each call returns the
     * next launch or null.
     */
    private fun started(): Intent = shadowOf(host).nextStartedActivity

    /** What BillingActivity, started with [intent], hands its first screen. */
    private fun billing(intent: Intent): Bundle = Robolectric.buildActivity(BillingActivity::class.java, intent).setup().get()
        .supportFragmentManager.fragments.first { it is BillingDetailsFragment }.requireArguments()

    @Test
    fun screenShowsBalancePricesPlansAndExtraHourPrice() {
        server.grantCredit(email, 3600)
        refreshUser()
        val (batch, record) = upload()
        open(batch, record)
        val b = fragment.binding
        assertEquals("1:00:00", b.bodyText.text)
        // Both style prices must look like €12.34, and labelView repeats the clean-read price
        // shown in titleText.
        assertTrue(b.titleText.text.matches(Regex("€\\d+\\.\\d\\d")))
        assertEquals(b.titleText.text, b.labelView.text)
        assertTrue(b.notesText.text.matches(Regex("€\\d+\\.\\d\\d")))
        assertEquals("AUTOMATIC_PAY_AS_YOU_GO", fragment.getPresenterImpl().planCode)
        assertEquals("Extra hour: €18.15", b.hoursText.text)
        assertEquals("", b.balanceMessage.text)
    }

    @Test
    fun convertAutomaticallyOnCreditHandsTheRecordingOnAndTheServerTranscribesIt() {
        // Sixty seconds of credit covers the recording, so the conversion button hands the
        // recording to the host instead of sending the user to pay.
        server.grantCredit(email, 60)
        refreshUser()
        val (batch, record) = upload()
        open(batch, record)
        click(fragment.binding.captionView)
        // The !! fails the test if the screen never called finishWithResult.
        val (recording, sentBatch, sentRecord) = host.finished!!
        // The handed-on recording is marked UPLOADING with job type direct, and carries the batch
        // and record from upload().
        assertEquals(listOf("UPLOADING", "direct", batch, record), listOf(recording.status, recording.jobType, sentBatch, sentRecord))
        // What the list does next with the handed-on recording: direct jobs, start, status.
        val repository = fragment.getPresenterImpl().repository as AppRepositoryImpl
        repository.appApi.createDirectJobs(batch, com.brinonor.data.model.request.DirectJobsRequestDto("")).blockingGet()
        repository.appApi.startTranscription(batch).blockingGet()
        // Ends with the record transcribed on the server, which means the ids handed on were the
        // ones it knows.
        assertEquals("DONE", repository.appApi.getRecordStatus(record).blockingGet().status)
    }

    @Test
    fun convertAutomaticallyWithoutCreditSaysSoAndSendsNothing() {
        val (batch, record) = upload()
        open(batch, record)
        assertEquals(fragment.getString(R.string.not_sufficient_balance_credit), fragment.binding.balanceMessage.text)
        // Without credit the screen shows the not-enough-credit message and the buy-credit layout.
        assertEquals(View.VISIBLE, fragment.binding.buyCreditLayout.visibility)
        // The buy button opens the extra hours to order.
        click(fragment.binding.buyButton)
        assertEquals(View.VISIBLE, fragment.binding.expandedPanel.visibility)
        // With no credit, the conversion tap does not hand anything on. It deletes the temp files
        // and sets keyConvertRecording to false in the activity result. The default of true in
        // getBooleanExtra makes a missing extra fail the test.
        click(fragment.binding.captionView)
        assertNull(host.finished)
        assertTrue(host.tempFilesDeleted)
        assertFalse(shadowOf(host).resultIntent.getBooleanExtra("keyConvertRecording", true))
        // The record stays IN_CHECKOUT on the server.
        assertEquals("IN_CHECKOUT", api.getRecordStatus(record).blockingGet().status)
    }

    @Test
    fun humanTranscriptIsPaidOnTheBillingScreenInTheStyleTapped() {
        // zip pairs each view selector with a style name: firstLayout with cleanread and
        // footerLayout with verbatim. Each iteration uploads a new batch and opens a new host, so
        // no state carries over between styles.
        for ((view, style) in listOf<(ConvertIntoTextFragment) -> View>({ it.binding.firstLayout }, { it.binding.footerLayout }).zip(listOf("cleanread", "verbatim"))) {
            val (batch, record) = upload()
            open(batch, record)
            // quaternaryButton reveals the confirm panel that holds the two style options.
            click(fragment.binding.quaternaryButton)
            assertEquals(View.VISIBLE, fragment.binding.confirmPanel.visibility)
            click(view(fragment))
            // The billing screen is launched asynchronously, so the test waits until an intent is
            // queued before taking it.
            Accounts.waitFor("the billing screen") { shadowOf(host).peekNextStartedActivity() != null }
            val intent = started()
            assertEquals("com.brinonor.presentation.billing.activity.BillingActivity", intent.component!!.className)
            // keyPaymentOption carries the localized style name, not the lowercase code.
            assertEquals(fragment.getString(if (style == "cleanread") R.string.cleanread else R.string.verbatim), intent.getStringExtra("keyPaymentOption"))
            // drop(1) strips the currency sign, so €12.34 becomes 12.34, which is how the price
            // travels in the intent.
            val price = if (style == "cleanread") fragment.binding.titleText.text.drop(1) else fragment.binding.notesText.text.drop(1)
            assertEquals(price, intent.getStringExtra("keyPriceCleanRead"))
            // The billing screen's first fragment gets the same price as keyCleanReadPrice and the
            // option as keyPaymentType. This holds for verbatim too.
            assertEquals(listOf(price, intent.getStringExtra("keyPaymentOption")), billing(intent).let { listOf(it.getString("keyCleanReadPrice"), it.getString("keyPaymentType")) })
            assertEquals(listOf(batch, record), listOf(intent.getStringExtra("keyBatchId"), intent.getStringExtra("recordId")))
        }
    }

    @Test
    fun humanTranscriptOnInvoiceCreatesTheJobsInTheStyleTappedAndTheInvoice() {
        // Once manual invoices are allowed, tapping a style finishes the screen directly without
        // opening billing. No quaternaryButton tap comes first here.
        server.allowManualInvoice(email, true)
        refreshUser()
        for ((view, style) in listOf<(ConvertIntoTextFragment) -> View>({ it.binding.firstLayout }, { it.binding.footerLayout }).zip(listOf("cleanread", "verbatim"))) {
            val (batch, record) = upload()
            open(batch, record)
            click(view(fragment))
            Accounts.waitFor("the invoice") { host.finished != null }
            // On invoice the record becomes PERFECT_OPEN. Its job, found in the server's recording
            // list, carries the tapped style as transcriptionStyle.
            assertEquals("PERFECT_OPEN", api.getRecordStatus(record).blockingGet().status)
            assertEquals(batch, host.finished!!.second)
            assertEquals(style, api.listRecordings().blockingGet().content!!.first { it.recordId == record }.job!!.jobOptions!!.transcriptionStyle)
        }
    }

    @Test
    fun withoutAPriceTheScreenOffersAQuoteInTheWebView() {
        // it-IT is used as the model in both the upload and the arguments. For it no style price
        // is shown, as the GONE titleText assertion checks.
        val (batch, record) = upload("it-IT")
        open(batch, record, "it-IT")
        // In that case the human-transcript button becomes a quote request, and a tap opens the
        // in-app web view on an https URL.
        assertEquals(fragment.getString(R.string.request_a_quote), fragment.binding.quaternaryButton.text)
        assertEquals(View.GONE, fragment.binding.titleText.visibility)
        click(fragment.binding.quaternaryButton)
        val intent = started()
        assertEquals("com.brinonor.presentation.inappwebview.InAppWebViewActivity", intent.component!!.className)
        assertTrue(intent.getStringExtra("keyUrl")!!.startsWith("https://"))
    }

    @Test
    fun extraHoursKeepAtLeastOneAndOrderOpensBillingWithTheirPrice() {
        val (batch, record) = upload()
        open(batch, record)
        val b = fragment.binding
        // bodyIcon lowers the hour count, but the quantity stays at 1 when it is already 1.
        click(b.bodyIcon)
        assertEquals(1, fragment.getPresenterImpl().quantity)
        click(b.logoIcon)
        // logoIcon raises the count, and the price updates asynchronously. Two hours at the €18.15
        // extra-hour price are €36.30.
        Accounts.waitFor("the price of two hours") { b.durationText.text == "2" }
        assertEquals("Order for €36.30", b.tertiaryButton.text)
        // The count is lowered to 1 and raised to 2 again before ordering, checking that the count
        // moves both ways.
        click(b.bodyIcon)
        Accounts.waitFor("the price of one hour") { b.durationText.text == "1" }
        click(b.logoIcon)
        Accounts.waitFor("the price of two hours") { b.durationText.text == "2" }
        click(b.tertiaryButton)
        val intent = started()
        assertEquals("com.brinonor.presentation.billing.activity.BillingActivity", intent.component!!.className)
        assertEquals(fragment.getString(R.string.convert_direct), intent.getStringExtra("keyPaymentOption"))
        // The order goes to billing with the plan code and the price twice: 36.30 as
        // keyPriceCleanRead and 3630, the same amount without the decimal point, as
        // keyDirectPrice.
        assertEquals(listOf("AUTOMATIC_PAY_AS_YOU_GO", "36.30", "3630"),
            listOf(intent.getStringExtra("keyPlanCode"), intent.getStringExtra("keyPriceCleanRead"), intent.getStringExtra("keyDirectPrice")))
        assertEquals(2, intent.getIntExtra("keyNumberOfHours", 0))
        assertEquals("36.30", billing(intent).getString("keyCleanReadPrice"))
    }

    @Test
    fun balanceStateFollowsCreditAndPlanType() {
        val (batch, record) = upload()
        open(batch, record)
        val presenter = fragment.getPresenterImpl()
        val b = fragment.binding
        // as_ rewrites the saved user's privileges, available seconds and unlimited flag while
        // keeping its other fields. showBalanceState(2000) is then called on the presenter
        // directly, without reloading from the server.
        fun as_(privileges: List<String>, seconds: Long, unlimited: Boolean = false) =
            SessionPreferences.saveUser(SessionPreferences.getCurrentUser().copy(privileges = privileges, availableSeconds = seconds, unlimitedSeconds = unlimited))

        as_(listOf("AUTOMATIC_MONTHLY"), 1)
        // A monthly plan with 1 available second counts as NOT_ENOUGH_CREDIT for 2000. The credit
        // layout is hidden, the plan button is shown but disabled, and the general
        // not-enough-balance message is used.
        assertEquals(listOf("AUTOMATIC_MONTHLY", "NOT_ENOUGH_CREDIT"), listOf(SessionPreferences.getPlanType(), SessionPreferences.getCreditStatus(2000)))
        presenter.showBalanceState(2000)
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(b.creditLayout.visibility, b.planButton.visibility))
        assertFalse(b.planButton.isEnabled)
        assertEquals(fragment.getString(R.string.not_sufficient_balance), b.balanceMessage.text)

        as_(listOf("AUTOMATIC_UNLIMITED"), 0)
        // The unlimited privilege yields UNLIMITED even with 0 seconds. The balance layout goes
        // invisible and the buy button disappears.
        assertEquals("UNLIMITED", SessionPreferences.getCreditStatus(2000))
        presenter.showBalanceState(2000)
        assertEquals(listOf(View.INVISIBLE, View.GONE), listOf(b.balanceLayout.visibility, b.buyButton.visibility))

        as_(listOf("MANUAL_CAPTIONS_AND_TRANSCRIPTIONS"), 2)
        // A manual plan with 2 seconds counts as AVAILABLE_CREDIT for 2000. The quantity resets to
        // 1, the first group and section label are hidden, and manual invoicing is enabled.
        assertEquals("AVAILABLE_CREDIT", SessionPreferences.getCreditStatus(2000))
        presenter.showBalanceState(2000)
        assertEquals(listOf("1", View.GONE, View.GONE), listOf(b.quantityValue.text.toString(), b.firstGroup.visibility, b.sectionLabel.visibility))
        assertTrue(presenter.manualInvoiceEnabled)
        assertNotNull(b.noBindings)
    }
}
