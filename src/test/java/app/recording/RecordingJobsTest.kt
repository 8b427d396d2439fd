/*
 * Runs the recorder screen under Robolectric through recording, pausing, stopping, discarding,
 * saving and converting. The Microphone from LiveTranscriptTest is the audio source, and
 * TestBackend's server is behind the API. signIn prepares Firebase, an access token and a session
 * key, then builds RecordingActivity, which starts recording straight away; stop destroys it and
 * stops Koin. The fragment getters look up the container each time they are read, so they follow
 * the screen as it switches from RecordingFragment to TranscriptEditorFragment. Results are
 * checked in the written WAV file, in the screens' views and arguments, and in the local database,
 * whose DAO calls run off the main thread.
 */
package app.recording

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.view.View
import api.ApiService
import app.convert.ConvertIntoTextFragment
import app.session.SessionPreferences
import com.brinonor.BrinoNorApp
import com.brinonor.R
import com.brinonor.accounts.Accounts
import com.brinonor.TestBackend
import com.brinonor.data.model.Recording
import com.brinonor.presentation.home.HomeActivity
import com.brinonor.presentation.recording.activity.RecordingActivity
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import java.io.File
import java.io.RandomAccessFile
import java.time.Duration
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** Recording a conversation from the recorder to the save and conversion screens. */
@RunWith(RobolectricTestRunner::class)
class RecordingJobsTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun pointAtBackend() {
            // Referencing the server first makes TestBackend's initialization run before any test.
            TestBackend.server
        }
    }

    /**
     * JUnit builds a new test instance for each test, so each test gets its own microphone and no
     * queued audio carries over.
     */
    private val microphone = Microphone()

    private val server get() = TestBackend.server
    private lateinit var api: ApiService
    private lateinit var controller: ActivityController<RecordingActivity>
    private lateinit var email: String
    /** The main thread's clock moves on this much each round of waiting. */
    private val tick = Duration.ofMillis(20)
    /**
     * Read through controller each time, so it is usable only after signIn has built the
     * controller.
     */
    private val activity get() = controller.get()

    @Before
    fun signIn() {
        val app = RuntimeEnvironment.getApplication()
        // Initializes Firebase only when no app exists yet, because initializing a second default
        // app would throw.
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("test").setProjectId("brinonor").build())
        }
        // The app starts its own module (ModuleLambda); the screens look up its definitions.
        val koin = org.koin.core.context.GlobalContext.get()
        api = koin.get()
        email = Accounts.signUp()
        // Two separate credentials are fetched: the accessToken from v2/token goes to saveTokens,
        // and the apiKey from login becomes the session token.
        val tokens = Accounts.post("v2/token", """{"emailOrUsername":"$email","password":"${Accounts.PASSWORD}"}""")
        SessionPreferences.saveTokens(Regex("\"accessToken\":\"(\\w+)").find(tokens)!!.groupValues[1], null, null, null)
        val key = Regex("\"apiKey\":\"(\\w+)").find(Accounts.post("login", """{"email":"$email","password":"${Accounts.PASSWORD}"}"""))!!.groupValues[1]
        SessionPreferences.preferences.edit().putString(SessionPreferences.KEY_SESSION_TOKEN, key).commit()
        // The permission and the microphone source must be set before setup, because the recorder
        // is already recording once the activity is up.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        ShadowAudioRecord.setSource(microphone)
        controller = Robolectric.buildActivity(RecordingActivity::class.java).setup()
    }

    @After
    fun stop() {
        // Runs after every test, failed ones included, so the next test starts with a fresh Koin
        // context.
        controller.pause().stop().destroy()
        stopKoin()
    }

    /**
     * Runs work on a throwaway single-thread executor and blocks until it returns. A failure
     * inside comes back from get as an ExecutionException, and the executor is shut down either
     * way.
     */
    private fun <T> offMainThread(work: () -> T): T = Executors.newSingleThreadExecutor().let {
        try { it.submit(Callable { work() }).get() } finally { it.shutdown() }
    }

    /**
     * editor throws ClassCastException while the recorder is still shown, so it is read only after
     * the save screen has been waited for.
     */
    private val recorder get() = activity.supportFragmentManager.findFragmentById(R.id.recorderContainer) as RecordingFragment
    private val editor get() = activity.supportFragmentManager.findFragmentById(R.id.recorderContainer) as TranscriptEditorFragment
    /**
     * The file the recorder writes; its length is how the tests see audio arrive.
     */
    private val wav get() = File(recorder.recordingTempPath)

    /** Speaks [audio] and waits until the recorder has written it. */
    private fun record(audio: ByteArray) {
        val before = wav.length()
        microphone.speak(audio)
        // Waits for growth of exactly audio.size bytes, because each spoken byte lands once in the
        // file.
        Accounts.waitFor("audio written", tick) { wav.length() == before + audio.size }
    }

    /** Two seconds of speech recorded and stopped: the save screen is open, its languages loaded. */
    private fun recordAndStop(): File {
        // speech(4) is 4 × 24000 samples, or 192000 bytes: two seconds at 48 kHz.
        record(LiveTranscriptTest.speech(4))
        val file = wav
        // The media player shadow is told this path lasts 2000 ms, which becomes the duration on
        // the save screen.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.absolutePath), ShadowMediaPlayer.MediaInfo(2000, 0))
        recorder.binding.stopButton.performClick()
        Accounts.waitFor("save screen", tick) { activity.supportFragmentManager.findFragmentById(R.id.recorderContainer) is TranscriptEditorFragment }
        // The editor counts as ready only once languages have loaded and the name field holds its
        // default, so tests can read and change both.
        Accounts.waitFor("languages", tick) { editor.presenter.languageWrappers.isNotEmpty() && editor.binding.noteField.text!!.isNotEmpty() }
        return file
    }

    @Test
    fun recordingPausesResumesAndStopOpensTheSaveScreenWithTheFileAndItsDuration() {
        assertTrue(recorder.isRecording)
        record(LiveTranscriptTest.speech(2))

        recorder.binding.pauseButton.performClick()
        assertFalse(recorder.isRecording)
        val paused = wav.length()
        // 9600 bytes is 0.1 s of 16-bit mono at 48 kHz (96000 bytes a second). None of it may
        // reach the file during the pause.
        microphone.speak(ByteArray(9600))
        Thread.sleep(200)
        assertEquals(paused, wav.length())
        recorder.binding.pauseButton.performClick()
        assertTrue(recorder.isRecording)
        // After resuming, the bytes spoken during the pause are written after all, so the file
        // grows by exactly 9600.
        Accounts.waitFor("resumed audio", tick) { wav.length() == paused + 9600 }

        val file = recordAndStop()
        // A WAV file of 16-bit mono PCM at 48 kHz: the header's sizes count every sample written.
        RandomAccessFile(file, "r").use { f ->
            val header = ByteArray(44).also { f.readFully(it) }
            assertEquals("RIFF", String(header, 0, 4))
            // In a canonical 44-byte WAV header, offset 24 holds the sample rate and offset 40 the
            // data size, both little-endian. The data size must equal the file length minus the
            // header.
            assertEquals(48000, java.nio.ByteBuffer.wrap(header, 24, 4).order(java.nio.ByteOrder.LITTLE_ENDIAN).int)
            assertEquals(file.length() - 44, java.nio.ByteBuffer.wrap(header, 40, 4).order(java.nio.ByteOrder.LITTLE_ENDIAN).int.toLong())
        }
        assertEquals(file, editor.audioRecordingFile)
        // The 2000 ms set in recordAndStop is shown as 0:02.
        assertEquals("0:02", editor.binding.titleText.text.toString())
    }

    @Test
    fun discardingAfterConfirmationDeletesTheRecording() {
        record(LiveTranscriptTest.speech(1))
        // The close button here and the back press below both open the same tagged dialog. Idling
        // lets it attach before it is looked up.
        recorder.binding.closeButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("closeRecordingDialogTag") as CloseRecordingDialogFragment
        // Cancelling must leave both the file and the activity untouched.
        dialog.binding.cancelButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(wav.exists())
        assertFalse(activity.isFinishing)

        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        (activity.supportFragmentManager.findFragmentByTag("closeRecordingDialogTag") as CloseRecordingDialogFragment).binding.confirmButton.performClick()
        // Confirming deletes the temp file and finishes the activity within the click, with no
        // idling.
        assertFalse(wav.exists())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun savingForLaterKeepsTheRecordingUnderItsTitleOnThisDevice() {
        val file = recordAndStop()
        // The name field starts as Recording 1, and the language field already holds one of the
        // loaded names.
        assertEquals("Recording 1", editor.binding.noteField.text.toString())
        assertTrue(editor.presenter.languageNames.contains(editor.binding.searchDropdown.text.toString()))
        // clearImage raises the speaker count by one, here from 1 to 2; the last test shows it
        // stops at 5.
        editor.binding.clearImage.performClick()
        editor.binding.noteField.setText("Interview")
        // searchField holds the notes, which come back below as recordingNotes.
        editor.binding.searchField.setText("with Ann")

        // subtitleText saves for later, and the activity finishes once the save is done.
        editor.binding.subtitleText.performClick()
        Accounts.waitFor("saved", tick) { activity.isFinishing }

        // single() fails the test if the save left no row or more than one.
        val stored = offMainThread { BrinoNorApp.database.recordingDao().getAllRecordings() }.single() as com.brinonor.data.model.Recording
        val kept = File(activity.getExternalFilesDir("Records"), "Interview.wav")
        // The file moves into Records under the typed name plus .wav, and nrAudioSeconds is the 2
        // s from the shadowed duration.
        assertEquals(listOf(kept.absolutePath, "Interview.wav", "DEFAULT", "local", "with Ann", 2, 2L),
            listOf(stored.filePath, stored.audioDisplayFileName, stored.status, stored.jobType, stored.recordingNotes, stored.numberOfSpeakers, stored.nrAudioSeconds))
        assertTrue(kept.exists() && !file.exists())
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The default of true makes this fail unless the extra is present and false.
        assertFalse(shadowOf(activity).resultIntent.getBooleanExtra("keyConvertRecording", true))
    }

    @Test
    fun convertingUploadsTheAudioAndOpensTheConversionScreenAndConvertingOnCreditKeepsOneRow() {
        recordAndStop()
        editor.binding.noteField.setText("Meeting")
        // Gives the account credit of 60 before converting, so the later conversion can run on
        // credit.
        server.grantCredit(email, 60)

        // actionButton uploads the recording and opens the conversion screen with its batch,
        // record id and kept path as arguments.
        editor.binding.actionButton.performClick()
        Accounts.waitFor("conversion screen", tick) { activity.supportFragmentManager.findFragmentById(R.id.recorderContainer) is ConvertIntoTextFragment }

        val convert = activity.supportFragmentManager.findFragmentById(R.id.recorderContainer) as ConvertIntoTextFragment
        val batch = convert.requireArguments().getString("keyBatchId")!!
        // The backend must list exactly one recording, the uploaded one, whose id matches the
        // screen's argument.
        val record = api.listRecordings().blockingGet().content!!.single()
        assertEquals(listOf("Meeting.wav", record.recordId), listOf(record.audioDisplayFileName, convert.requireArguments().getString("recordId")))
        assertNotNull(batch)
        val kept = File(activity.getExternalFilesDir("Records"), "Meeting.wav").absolutePath
        assertEquals(kept, convert.requireArguments().getString("keyRoomPath"))

        // Converted on credit, the recording goes back to Home, whose list keeps one row for it.
        convert.binding.captionView.performClick()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Home's new-record button starts an activity for result. The recording activity's own
        // result intent is then handed back to Home as RESULT_OK.
        home.findViewById<View>(R.id.newRecordButton).performClick()
        shadowOf(home).receiveResult(shadowOf(home).nextStartedActivityForResult.intent, Activity.RESULT_OK, shadowOf(activity).resultIntent)
        // Home writes the row asynchronously, so the wait is for any row that carries a record id.
        Accounts.waitFor("the row of the converted recording", tick) { offMainThread { BrinoNorApp.database.recordingDao().getAllRecordings() }.any { (it as Recording).recordId.isNotEmpty() } }
        // Exactly one row must remain, with the kept path, the name and the backend id, and no
        // second row for the same recording.
        assertEquals(listOf(listOf(kept, "Meeting.wav", record.recordId)),
            offMainThread { BrinoNorApp.database.recordingDao().getAllRecordings() }.map { (it as Recording).let { r -> listOf(r.filePath, r.audioDisplayFileName, r.recordId) } })
    }

    @Test
    fun theSaveScreenAsksForANewNameAndAKnownLanguageAndKeepsOneToFiveSpeakers() {
        recordAndStop()
        // A name of spaces only disables both save buttons.
        editor.binding.noteField.setText("  ")
        assertFalse(editor.binding.actionButton.isEnabled || editor.binding.subtitleText.isEnabled)
        editor.binding.noteField.setText("Talk")
        // With filtering off, setText puts a name that is not in the list into the dropdown. The
        // action button stays disabled until a loaded name is chosen.
        editor.binding.searchDropdown.setText("Klingon", false)
        assertFalse(editor.binding.actionButton.isEnabled)
        editor.binding.searchDropdown.setText(editor.presenter.languageNames.first(), false)
        assertTrue(editor.binding.actionButton.isEnabled && editor.binding.subtitleText.isEnabled)

        // Six clicks up stop at 5 and six clicks down stop at 1, so the count stays between 1 and
        // 5.
        repeat(6) { editor.binding.clearImage.performClick() }
        assertEquals("5", editor.binding.captionText.text.toString())
        repeat(6) { editor.binding.trailingImage.performClick() }
        assertEquals("1", editor.binding.captionText.text.toString())

        // A name already kept on this device is refused.
        offMainThread { BrinoNorApp.database.recordingDao().insert(com.brinonor.data.model.Recording(numberOfSpeakers = 1, created = 1, nrAudioSeconds = 1, audioDisplayFileName = "Talk.wav")) }
        // The row inserted above is named Talk.wav, the file name that Talk produces, so saving is
        // refused with the name error and the activity stays open.
        editor.binding.subtitleText.performClick()
        Accounts.waitFor("refused", tick) { editor.binding.noteField.error != null }
        assertEquals(activity.getString(R.string.recording_name_exists), editor.binding.noteField.error.toString())
        assertFalse(activity.isFinishing)
    }
}
