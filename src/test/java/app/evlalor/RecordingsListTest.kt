/*
 * Tests the recordings list screen (EvlaLorFragment) against the test backend, talking to it over
 * raw OkHttp calls. setUp signs up a fresh account, logs in, saves all four token values and
 * grants an hour of credit. Tests seed the server with upload() and the device database with
 * localRecording(), then host the list with open(). await drives the main looper until the screen
 * reaches an expected state, and row() lays out the list to find a row by its file name. Koin is
 * stopped after each test, and the tests cover merging, search, selection, deletion, status
 * polling, push tokens, tap routing and file import.
 */
package app.evlalor

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.fragment.app.FragmentActivity
import api.ApiService
import app.auth.AuthInterceptor
import app.convert.ConvertIntoTextFragment
import app.events.AuthToken
import app.events.RxBus
import app.repository.DrareMexRepository
import app.session.SessionPreferences
import app.recording.TranscriptEditorFragment
import app.socket.RealTimeEventService
import app.transcription5.TranscriptionViewModel
import com.brinonor.BrinoNorApp
import com.brinonor.BuildConfig
import com.brinonor.R
import com.brinonor.data.model.Recording
import com.brinonor.data.model.RecordingModel
import com.brinonor.presentation.recording.activity.RecordingActivity
import com.google.gson.Gson
import com.google.gson.JsonParser
import network.NetworkCheck
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import com.brinonor.TestBackend
import java.io.File
import java.io.FileNotFoundException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.Callable
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class RecordingsListTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun pointAtBackend() {
            // The server is touched once before the class's tests, so its setup is done before any
            // request.
            TestBackend.server
        }
    }

    private val server get() = TestBackend.server
    /**
     * A plain client without the app's interceptors, so each request carries only the headers
     * call() and upload() add.
     */
    private val http = OkHttpClient()
    /**
     * JUnit creates a new instance per test method, so each test signs up its own account by the
     * nanoTime suffix.
     */
    private val email = "list${System.nanoTime()}@example.com"
    /**
     * The token stays uninitialized during sign-up and login, and call() sends no Authorization
     * header until then.
     */
    private lateinit var token: String
    private lateinit var fragment: EvlaLorFragment

    // The application starts the app's Koin module (app/di2/ModuleLambda.kt) that the list screen looks up.
    @Before
    fun setUp() {
        // The network check is forced online so the list takes its server path.
        NetworkCheck.isOnline = true
        call("v2/user/add", """{"email":"$email","password":"secret123","firstName":"A","lastName":"B","countryCode":"NL"}""")
        val login = JsonParser.parseString(call("v2/token", """{"emailOrUsername":"$email","password":"secret123"}""")).asJsonObject
        token = login["accessToken"].asString
        // All four token values from the login response are saved, so the app's own requests
        // authenticate as this account.
        SessionPreferences.saveTokens(token, login["accessTokenExpirationTime"].asString, login["refreshToken"].asString, login["refreshTokenExpirationTime"].asString)
        // One hour of credit is granted.
        server.grantCredit(email, 3600)
    }

    @After
    fun tearDown() = stopKoin()

    /**
     * call() sends a GET when json is null and a POST of that JSON otherwise. A non-2xx response
     * throws IllegalStateException naming the path and the body, and use closes the response
     * either way.
     */
    private fun call(path: String, json: String? = null): String {
        val builder = Request.Builder().url(server.baseUrl + path)
        if (::token.isInitialized) builder.header("Authorization", "Bearer $token")
        if (json != null) builder.post(json.toRequestBody("application/json".toMediaType()))
        http.newCall(builder.build()).execute().use { response ->
            val body = response.body!!.string()
            check(response.isSuccessful) { "$path: $body" }
            return body
        }
    }

    /** One second of a 440 Hz tone, as a 16-bit mono WAV file. */
    private fun wav(): ByteArray {
        // One second at 16000 samples of two bytes each gives 32000 bytes of PCM.
        val rate = 16000
        val pcm = ByteBuffer.allocate(rate * 2).order(ByteOrder.LITTLE_ENDIAN)
        // Each sample is a 440 Hz sine scaled to 12000, which stays inside the signed 16-bit
        // range.
        repeat(rate) { pcm.putShort((Math.sin(2 * Math.PI * 440 * it / rate) * 12000).toInt().toShort()) }
        // The header is the standard 44-byte WAV header. The RIFF size is 36 + 32000 = 32036,
        // followed by a 16-byte fmt chunk: PCM format 1, one channel, 16000 Hz, 32000 bytes per
        // second, block align 2, 16 bits. The data chunk is 32000 bytes, so the whole file is
        // 32044 bytes.
        val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
        header.put("RIFF".toByteArray()).putInt(36 + rate * 2).put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(1)
            .putInt(rate).putInt(rate * 2).putShort(2).putShort(16).put("data".toByteArray()).putInt(rate * 2)
        return header.array() + pcm.array()
    }

    /** Uploads files into a new batch; direct jobs make them OPEN, starting the transcription makes them DONE. */
    private fun upload(vararg names: String, jobs: Boolean = true, start: Boolean = true): String {
        // Creates a new batch with an empty JSON body, so each call returns its own batch id.
        val batch = JsonParser.parseString(call("v2/upload-batch-id", "{}")).asJsonObject["uploadBatchId"].asString
        for (name in names) {
            // Each file is uploaded as an English, one-speaker transcription in that batch, with a
            // freshly generated WAV as its content.
            val body = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("asrModelId", "en-US").addFormDataPart("numberOfSpeakers", "1")
                .addFormDataPart("transcriptionType", "transcription").addFormDataPart("uploadBatchId", batch)
                .addFormDataPart("file", name, wav().toRequestBody("audio/wav".toMediaType())).build()
            http.newCall(Request.Builder().url(server.baseUrl + "v2/transcription/addaudio?mobile=true")
                .header("Authorization", "Bearer $token").post(body).build()).execute().use { check(it.isSuccessful) { it.body!!.string() } }
        }
        // With jobs off the batch stays in checkout, which the list does not show. With jobs on
        // and start off it stays open and reads as Converting.
        if (jobs) call("v2/jobs/create-direct-jobs-for-upload-batch-id?uploadBatchId=$batch", """{"transcriptionStyle":""}""")
        if (start) call("v2/start-transcription-for-upload-batch?uploadBatchId=$batch", "{}")
        return batch
    }

    /**
     * Runs work on a new single thread and blocks for its result. A failure comes back wrapped by
     * Future.get, and the executor is shut down either way.
     */
    private fun <T> offMainThread(work: () -> T): T {
        val executor = Executors.newSingleThreadExecutor()
        try {
            return executor.submit(Callable { work() }).get()
        } finally {
            executor.shutdown()
        }
    }

    /** A recording kept only on this device, with its file in Records/. */
    private fun localRecording(name: String) {
        // Local rows have jobType local and no batch or record id. Their file holds the same
        // one-second WAV.
        val dir = BrinoNorApp.instance.getExternalFilesDir("Records")!!
        val file = File(dir, name).apply { writeBytes(wav()) }
        offMainThread {
            BrinoNorApp.database.recordingDao().insert(
                Recording(filePath = file.path, numberOfSpeakers = 1, created = System.currentTimeMillis(), nrAudioSeconds = 1,
                    audioDisplayFileName = name, audioType = "audio/wav", jobType = "local")
            )
        }
    }

    /**
     * Each round idles the main looper so posted results are applied, then checks the condition
     * and sleeps 20 ms. The condition is checked at least once before the timeout can fail the
     * test with the label given.
     */
    private fun await(what: String, timeoutMs: Long = 10000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    /**
     * Reads the adapter's items, which the search bar filters, so names() shows what is currently
     * listed.
     */
    private fun names() = fragment.recordingAdapter.items.map { it.audioDisplayFileName }

    private fun open(): EvlaLorFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The theme is set after setup, before the fragment's views are inflated by the add.
        activity.setTheme(R.style.AppTheme)
        fragment = EvlaLorFragment()
        // commitNow adds the fragment synchronously, and the fragment field is replaced on each
        // open().
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    private fun row(name: String): View {
        val list = fragment.binding.ambersList
        // An unmeasured RecyclerView has no child rows, so it is measured and laid out at 1080 by
        // 5000 first. Only rows that fit in that height can be found, and a missing name throws
        // NoSuchElementException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 5000)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView?>(R.id.fileName)?.text == name }
    }

    /**
     * Reads the server's own list of recordings by display name, independent of what the screen
     * shows.
     */
    private fun serverNames(): List<String> =
        JsonParser.parseString(call("v2/transcription/list")).asJsonObject["content"].asJsonArray.map { it.asJsonObject["audioDisplayFileName"].asString }

    @Test
    fun listMergesServerAndLocalRecordingsWithTheirStatuses() {
        upload("interview.wav")
        // draft.wav gets neither jobs nor a start, so it stays in checkout.
        upload("draft.wav", jobs = false, start = false)
        localRecording("memo.wav")
        open()
        // Two names are expected from three seeded recordings, because the checkout one is left
        // out.
        await("the merged list") { names().size == 2 }

        // The server's recordings come first; one still in checkout is not shown.
        assertEquals(listOf("interview.wav", "memo.wav"), names())
        assertEquals(View.GONE, fragment.binding.emptyListText.visibility)
        assertEquals("Done", row("interview.wav").findViewById<TextView>(R.id.fileStatus).text)
        assertEquals("Not converted", row("memo.wav").findViewById<TextView>(R.id.fileStatus).text)
        // The adapter's rows include at least one header row besides the recording items.
        assertTrue(fragment.recordingAdapter.rows.any { it.viewType == app.recording.list.RecordingAdapter.VIEW_TYPE_HEADER })

        // Pull to refresh shows a recording converted meanwhile.
        upload("lecture.wav")
        // Setting isRefreshing only shows the spinner, because SwipeRefreshLayout does not call
        // its listener for that. The listener is invoked by hand below.
        fragment.binding.swipeContainer.isRefreshing = true
        // The listener a pull hands the refresh to.
        val pull = androidx.swiperefreshlayout.widget.SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (pull.get(fragment.binding.swipeContainer) as androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener).onRefresh()
        await("the refreshed list") { "lecture.wav" in names() }
    }

    @Test
    fun anEmptyAccountShowsTheEmptyState() {
        open()
        // With no server or local recordings the empty-state text becomes visible.
        await("the empty state") { fragment.binding.emptyListText.visibility == View.VISIBLE }
        assertTrue(names().isEmpty())
    }

    @Test
    fun searchFiltersByNameWithoutCase() {
        // Two server recordings and one local one give three items.
        upload("Interview.wav", "meeting.wav")
        localRecording("interview notes.wav")
        open()
        await("the list") { names().size == 3 }

        // The filter applies on setText without a wait, and it ignores case: INTER matches
        // Interview.wav and interview notes.wav but not meeting.wav.
        fragment.binding.searchBar.setText("INTER")
        assertEquals(listOf("Interview.wav", "interview notes.wav"), names())
        // Clearing the query restores all three items.
        fragment.binding.searchBar.setText("")
        assertEquals(3, names().size)
    }

    @Test
    fun selectionShowsTheToolbarAndEnablesExportOnlyForConvertedRecordings() {
        upload("interview.wav")
        localRecording("memo.wav")
        open()
        await("the list") { names().size == 2 }
        val binding = fragment.binding

        // A long press on a converted recording starts the selection: export is enabled.
        row("interview.wav").performLongClick()
        assertEquals(View.VISIBLE, binding.closeIcon.visibility)
        assertEquals(View.VISIBLE, binding.deleteIcon.visibility)
        // While selecting, the upload button is hidden but keeps its space.
        assertEquals(View.INVISIBLE, binding.uploadButton.visibility)
        assertTrue(binding.exportIcon.isEnabled)

        // A local recording besides it keeps export enabled.
        row("memo.wav").performClick()
        assertTrue(binding.exportIcon.isEnabled)

        // The local recording alone disables export.
        row("interview.wav").performClick()
        assertFalse(binding.exportIcon.isEnabled)
        assertEquals(listOf("memo.wav"), fragment.recordingAdapter.items.filter { it.isSelected }.map { it.audioDisplayFileName })

        // The close icon ends the selection.
        binding.closeIcon.performClick()
        assertEquals(View.GONE, binding.closeIcon.visibility)
        assertTrue(fragment.recordingAdapter.items.none { it.isSelected })
    }

    @Test
    fun deleteRemovesTheSelectedServerAndLocalRecordingsAfterConfirming() {
        upload("interview.wav", "keep.wav")
        localRecording("memo.wav")
        open()
        await("the list") { names().size == 3 }

        // A long press starts the selection with interview.wav, and a click adds memo.wav.
        row("interview.wav").performLongClick()
        row("memo.wav").performClick()
        fragment.binding.deleteIcon.performClick()
        // Idling shows the confirmation dialog, which is then looked up by its tag.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = fragment.requireActivity().supportFragmentManager.findFragmentByTag("DeleteRecordingDialog") as DeleteRecordingDialog
        dialog.binding.deleteButton.performClick()

        // Only keep.wav may remain, both on screen and in the server's list.
        await("the deletions") { names() == listOf("keep.wav") && serverNames() == listOf("keep.wav") }
        // The local row is checked off the main thread, and it must be gone from the database too.
        await("the local row deleted") { offMainThread { BrinoNorApp.database.recordingDao().getAllRecordings().isEmpty() } }
        assertEquals(View.GONE, fragment.binding.closeIcon.visibility)
    }

    @Test
    fun converingRecordingsArePolledUntilDone() {
        // Jobs are created but the transcription is not started, so the recording is listed as
        // Converting.
        val batch = upload("meeting.wav", start = false)
        open()
        await("the open recording") { names() == listOf("meeting.wav") }
        assertEquals("Converting", row("meeting.wav").findViewById<TextView>(R.id.fileStatus).text)

        call("v2/start-transcription-for-upload-batch?uploadBatchId=$batch", "{}")
        // Starting the transcription meanwhile lets the list's polling see DONE, given up to 15
        // seconds.
        await("the polled status", timeoutMs = 15000) { fragment.recordingAdapter.items.single().status == "DONE" }
        // Once the recording is done, no polling subscription remains.
        assertTrue(fragment.pollingSubscriptions.isEmpty())
    }

    @Test
    fun aNewPushTokenIsSentToTheServer() {
        localRecording("memo.wav")
        open()
        await("the list") { names() == listOf("memo.wav") }

        // A new push token posted on the bus is expected to reach the server asynchronously.
        RxBus.post(AuthToken("push-token-1"))
        // The session lookup below needs the apiKey from the login endpoint, not the v2 token.
        val key = JsonParser.parseString(call("login", """{"email":"$email","password":"secret123"}""")).asJsonObject["apiKey"].asString
        await("the token on the server") { "push-token-1" in server.sessionUser(key)!!.pushTokens }
    }

    @Test
    fun aTapOpensTheScreenTheStatusCallsFor() {
        upload("interview.wav")
        localRecording("memo.wav")
        localRecording("paid.wav")
        open()
        await("the list") { names().size == 3 }
        // paid.wav is a local recording whose payment this event marks as cancelled, which the
        // next wait checks.
        RxBus.post(app.events.TextPayload("paid.wav"))
        await("the cancelled payment") { fragment.recordingAdapter.items.any { it.status == "PAYMENT_CANCELED" } }
        val activity = shadowOf(fragment.requireActivity())
        fun tap(name: String): Intent? {
            // Two seconds of looper time pass before each tap, so the list's double-tap guard
            // treats it as a new tap. The last click below skips this wait.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
            row(name).performClick()
            return activity.nextStartedActivity
        }

        // A converted recording opens its transcript.
        val transcript = tap("interview.wav")!!
        assertTrue(transcript.component!!.className.contains("Transcription"))
        // The transcript intent must carry the batch and language extras and the tapped recording.
        assertTrue(transcript.hasExtra("keyBatchId") && transcript.hasExtra("keyLanguage"))
        assertEquals("interview.wav", (transcript.getParcelableExtra<Recording>("keyRecording"))!!.audioDisplayFileName)

        // A local recording goes to the recording screen's save step.
        val save = tap("memo.wav")!!
        assertTrue(save.component!!.className.contains("Recording"))
        assertTrue(save.getBooleanExtra("keySelectLocalRecord", false))
        // For the save step the recording travels as a RecordingModel, not a Recording.
        assertEquals("memo.wav", save.getParcelableExtra<RecordingModel>("keyRecording")!!.audioDisplayFileName)
        // There the name of another kept recording is refused.
        val editor = Robolectric.buildActivity(RecordingActivity::class.java, save).setup().get()
            .supportFragmentManager.findFragmentById(R.id.recorderContainer) as TranscriptEditorFragment
        // paid matches the kept recording paid.wav, so saving under that name must set an error on
        // the field.
        editor.binding.noteField.setText("paid")
        // The action button is enabled only once the languages are loaded.
        await("the languages") { editor.binding.actionButton.isEnabled }
        editor.binding.actionButton.performClick()
        await("the refusal") { editor.binding.noteField.error != null }

        // A cancelled payment goes back to the conversion, to convert now.
        val convert = tap("paid.wav")!!
        // The cancelled payment's intent sets the convert-now flag, with false as default so a
        // missing extra fails.
        assertTrue(convert.getBooleanExtra("keyNotPerfectConvertNow", false))

        // A second tap right after the first opens nothing.
        row("memo.wav").performClick()
        // The immediate second tap opens nothing.
        assertEquals(null, activity.nextStartedActivity)
    }

    /** Serves one picked file, as the document picker's provider would. */
    class PickedFiles : ContentProvider() {
        override fun onCreate() = true
        /**
         * The MIME type is whatever the uri's type query parameter says, so the test chooses how
         * each picked file is typed.
         */
        override fun getType(uri: Uri) = uri.getQueryParameter("type")
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply { addRow(arrayOf(file(uri).name, file(uri).length())) }
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(file(uri).takeIf { it.exists() } ?: throw FileNotFoundException(), ParcelFileDescriptor.MODE_READ_ONLY)
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
        private fun file(uri: Uri) = File(context!!.cacheDir, uri.lastPathSegment!!)
    }

    private fun pick(name: String, type: String) {
        // Every picked file gets WAV bytes, even notes.txt. The import decision therefore rests on
        // the reported type.
        File(BrinoNorApp.instance.cacheDir, name).writeBytes(wav())
        val uri = Uri.parse("content://picked/$name?type=$type")
        // Feeds the handler a result code of -1, which is Activity.RESULT_OK, with the uri as
        // data, as if the picker had returned.
        ActivityResultHandler(fragment, 2).onActivityResult(ActivityResult(-1, Intent().setData(uri)))
    }

    @Test
    fun importCopiesAPickedAudioFileIntoRecordsAndRefusesOtherTypes() {
        // Registers PickedFiles under the authority picked, which the uris in pick() use.
        Robolectric.setupContentProvider(PickedFiles::class.java, "picked")
        open()
        // The wait ends once the adapter is ready or the list is still empty.
        await("the list") { fragment.adapterReady || fragment.recordingAdapter.items.isEmpty() }

        // Without the storage permissions the upload button asks for them.
        fragment.binding.uploadButton.performClick()
        val app = shadowOf(BrinoNorApp.instance)
        fragment.requiredPermissions.forEach { app.grantPermissions(it) }
        fragment.binding.uploadButton.performClick()
        // After granting, the tap starts the picker for a result with ACTION_GET_CONTENT.
        val picker = shadowOf(fragment.requireActivity()).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, picker.action)

        pick("notes.txt", "text/plain")
        shadowOf(Looper.getMainLooper()).idle()
        val message = fragment.requireActivity().window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        // The text file is refused with the generic error snackbar, and nothing is copied into
        // Records/.
        assertEquals(fragment.getString(R.string.something_went_wrong), message.text.toString())
        assertFalse(File(BrinoNorApp.instance.getExternalFilesDir("Records"), "notes.txt").exists())

        val copy = File(BrinoNorApp.instance.getExternalFilesDir("Records"), "call.wav")
        // Media info for the copy's path is registered before picking, so the copied file reads as
        // one second of audio.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(copy.absolutePath), ShadowMediaPlayer.MediaInfo(1000, 0))
        pick("call.wav", "audio/wav")
        // The copy is complete when its length equals the WAV's 32044 bytes.
        await("the copy") { copy.length() == wav().size.toLong() }

        // The list opens the save screen for the copy, which uploads it and opens its price.
        val screen = Robolectric.buildActivity(RecordingActivity::class.java, shadowOf(fragment.requireActivity()).nextStartedActivityForResult.intent).setup().get()
        val editor = screen.supportFragmentManager.findFragmentById(R.id.recorderContainer) as TranscriptEditorFragment
        await("the languages") { editor.binding.actionButton.isEnabled }
        // The save screen prefills the name without its extension.
        assertEquals("call", editor.binding.noteField.text.toString())
        editor.binding.actionButton.performClick()
        // Saving uploads the copy and replaces the editor with the conversion screen, whose
        // balance is awaited.
        await("the price") { (screen.supportFragmentManager.findFragmentById(R.id.recorderContainer) as? ConvertIntoTextFragment)?.getPresenterImpl()?.balance != null }
        assertTrue((screen.supportFragmentManager.findFragmentById(R.id.recorderContainer) as ConvertIntoTextFragment).binding.titleText.text.matches(Regex("€\\d+\\.\\d\\d")))
        // Only the imported file is listed on the server.
        assertEquals(listOf("call.wav"), serverNames())
    }
}
