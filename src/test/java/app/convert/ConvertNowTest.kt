// Ordering a human transcript for an existing record, from where the app offers it.
package app.convert

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import api.ApiService
import app.evlalor.EvlaLorFragment
import app.events.RxBus
import app.events.TextPayload
import app.session.SessionPreferences
import com.brinonor.BrinoNorApp
import com.brinonor.R
import com.brinonor.TestBackend
import com.brinonor.accounts.Accounts
import com.brinonor.accounts.Accounts.waitFor
import com.brinonor.data.model.Recording
import com.brinonor.data.model.request.DirectJobsRequestDto
import com.brinonor.presentation.recording.activity.RecordingActivity
import com.brinonor.presentation.transcription.activity.TranscriptionActivity
import java.io.File
import java.util.concurrent.Executors
import network.NetworkCheck
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

@RunWith(RobolectricTestRunner::class)
class ConvertNowTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun pointAtBackend() {
            // Reading the server before any test leaves whatever its first access sets up in place
            // for the whole class.
            TestBackend.server
        }
    }

    /** The list's double-tap guard is kept across tests while the test clock starts anew; each tap here starts it afresh. */
    private fun clearClickGuard() = listeners.DebouncedClickListener::class.java.getDeclaredField("lastClick").apply { isAccessible = true }
        .setLong(t4.ClickGuard::class.java.getDeclaredField("taps").apply { isAccessible = true }.get(null), 0L)

    @After
    fun stop() {
        // The guard is cleared after each test too, so a tap in the next test class's first test
        // is not taken for a double tap.
        clearClickGuard()
        stopKoin()
    }

    @Test
    fun convertNowFromACancelledRowOrATranscriptOpensTheConversionOfThatRecord() {
        // The network check is forced online before the app starts, so the list loads from the
        // server.
        NetworkCheck.isOnline = true
        val koin = Accounts.startApp()
        val email = Accounts.signUp()
        Accounts.signIn(koin, email)
        val api = koin.get<ApiService>()
        SessionPreferences.saveUser(api.getUser().blockingGet())
        // 600 seconds of credit are granted after the user is saved. The test does not refresh the
        // saved user afterwards.
        TestBackend.server.grantCredit(email, 600)
        // Two recordings made on this device and uploaded, each kept in its own batch with its local row:
        // one converted automatically, one whose payment was cancelled.
        val batches = listOf("interview.wav", "talk.wav").map { name ->
            val batch = api.createUploadBatchId().blockingGet().uploadBatchId
            val record = Accounts.uploadTalk(api, batch, name = name)
            // Ten bytes are written under Records/ so the local row's file path exists on disk.
            val path = File(BrinoNorApp.instance.getExternalFilesDir("Records"), name).apply { writeBytes(ByteArray(10)) }.path
            // The talk.wav row keeps an empty recordId while interview.wav keeps its record id.
            // Both rows keep their batch.
            val row = Recording(filePath = path, numberOfSpeakers = 1, language = "en-US", created = 1L, nrAudioSeconds = 2, uploadBatchId = batch,
                recordId = if (name == "talk.wav") "" else record, audioDisplayFileName = name, languageText = "English (United States)", jobType = "local")
            // The insert runs on its own thread, and get() blocks until it completes so the list
            // sees both rows.
            Executors.newSingleThreadExecutor().submit { BrinoNorApp.database.recordingDao().insert(row) }.get()
            batch
        }
        // Only the first batch gets direct jobs and a started transcription, so interview.wav ends
        // converted while talk.wav does not.
        api.createDirectJobs(batches[0], DirectJobsRequestDto("")).blockingGet()
        api.startTranscription(batches[0]).blockingGet()

        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get().apply { setTheme(R.style.AppTheme) }
        val list = EvlaLorFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, list).commitNow()
        // The wait is for the two uploaded recordings, which also have local rows, to show up as
        // exactly two items.
        waitFor("the list") { list.recordingAdapter.items.size == 2 }
        // After this event naming talk.wav, the list is expected to show that row as
        // PAYMENT_CANCELED, which the next wait checks.
        RxBus.post(TextPayload("talk.wav"))
        waitFor("the cancelled payment") { list.recordingAdapter.items.any { it.status == "PAYMENT_CANCELED" } }
        fun exactly(size: Int) = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
        // Each tap clears the double-tap guard first. It then lays the list out at 1080 by 5000 so
        // its rows exist as child views, clicks the row whose file name matches, and returns the
        // launched intent. It throws if no laid-out row has that name.
        fun tap(name: String): Intent {
            clearClickGuard()
            val rows = list.binding.ambersList.apply { measure(exactly(1080), exactly(5000)); layout(0, 0, 1080, 5000) }
            (0 until rows.childCount).map { rows.getChildAt(it) }.first { it.findViewById<TextView?>(R.id.fileName)?.text == name }.performClick()
            return shadowOf(host).nextStartedActivity
        }

        // The cancelled row, and "convert now" on the transcript the converted row opens.
        val fromRow = tap("talk.wav")
        // Every media source now reports a duration of 2000 ms with no preparation delay, for the
        // transcript screen's player.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(2000, 0) }
        // Tapping the converted row opens its transcript, built here as a real activity from that
        // intent.
        val transcript = Robolectric.buildActivity(TranscriptionActivity::class.java, tap("interview.wav")).setup().get()
        transcript.findViewById<View>(R.id.convertNowTv).performClick()
        // The recording screen is started asynchronously after the tap.
        waitFor("the recording screen") { shadowOf(transcript).peekNextStartedActivity() != null }
        val fromTranscript = shadowOf(transcript).nextStartedActivity

        // Each case pairs an intent with the file name and batch it must carry: the cancelled row
        // with the second batch and the transcript with the first.
        for ((intent, name, batch) in listOf(Triple(fromRow, "talk.wav", batches[1]), Triple(fromTranscript, "interview.wav", batches[0]))) {
            assertEquals(RecordingActivity::class.java.name, intent.component!!.className)
            assertEquals(name, intent.getParcelableExtra<Recording>("keyRecording")!!.audioDisplayFileName)
            // The language extra is the row's language text, not the model code.
            assertEquals(listOf(batch, "English (United States)"), listOf(intent.getStringExtra("keyUploadBatchId"), intent.getStringExtra("keyLanguage")))
            // keyNotPerfectConvertNow must be true, and the false default makes a missing extra
            // fail.
            assertTrue(intent.getBooleanExtra("keyNotPerfectConvertNow", false))
            val screen = Robolectric.buildActivity(RecordingActivity::class.java, intent).setup().get()
            // With that flag, RecordingActivity hosts the conversion screen directly in its
            // recorder container.
            val fragment = screen.supportFragmentManager.findFragmentById(R.id.recorderContainer) as ConvertIntoTextFragment
            assertEquals(listOf(name, batch), listOf(fragment.getRecording()!!.audioDisplayFileName, fragment.getUploadBatchId()))
            waitFor("the prices of that record's language") { fragment.binding.titleText.text.matches(Regex("€\\d+\\.\\d\\d")) }
            // Once the record's language prices are loaded, secondGroup stays hidden in
            // convert-now mode.
            assertEquals(View.GONE, fragment.binding.secondGroup.visibility)
        }
    }
}
