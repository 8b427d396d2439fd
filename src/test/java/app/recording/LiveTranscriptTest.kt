/*
 * Drives the live transcript end to end under Robolectric: a Microphone feeds generated tones into
 * the shadowed AudioRecord, and the recorder and presenter open a socket to TestBackend's server.
 * The test then reads back what RealTimeEventService publishes. signIn signs up a fresh account,
 * stores its API key as the session token and subscribes two lists to the service's status and
 * result subjects. The tests poll those lists with Accounts.waitFor. SocketManager's shared state
 * is read and set directly to check attempt counts, keep-alive handling and reconnect delays.
 * close runs after each test to close the service, drain the main looper and stop Koin.
 */
package app.recording

import android.Manifest
import android.content.res.Configuration
import android.os.Looper
import android.view.View
import api.ConnectionState
import api.SocketListener
import api.SocketManager
import app.recording.save.LiveTranscriptionPresenter
import app.session.SessionPreferences
import app.socket.RealTimeEventService
import com.brinonor.accounts.Accounts
import com.brinonor.R
import com.brinonor.TestBackend
import com.brinonor.data.model.LiveDataInit
import com.brinonor.data.model.LiveDataResult
import com.brinonor.presentation.recording.activity.RecordingActivity
import org.junit.After
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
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
import org.robolectric.shadows.ShadowAudioRecord
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.sin

/** The microphone: hands out what a test speaks, and nothing otherwise. */
class Microphone : ShadowAudioRecord.AudioRecordSource {
    /**
     * Bytes spoken but not yet read. Each speak or read replaces the array rather than changing
     * it, always under the object's lock.
     */
    private var pending = ByteArray(0)

    /**
     * Shares a lock with the read below, so a chunk is appended whole while the recording thread
     * may be draining the queue.
     */
    @Synchronized
    fun speak(audio: ByteArray) {
        pending += audio
    }

    /**
     * Called by the shadowed AudioRecord on the recording thread. It copies up to size queued
     * bytes into audioData at offset and returns how many. With 9600 bytes queued and size 4096,
     * it returns 4096 and leaves 5504.
     */
    override fun readInByteArray(audioData: ByteArray, offset: Int, size: Int, isBlocking: Boolean): Int {
        synchronized(this) {
            val n = minOf(size, pending.size)
            if (n > 0) {
                System.arraycopy(pending, 0, audioData, offset, n)
                pending = pending.copyOfRange(n, pending.size)
                return n
            }
        }
        // With nothing queued it waits 5 ms outside the lock, so speak is never held up by the
        // pause, and then reports 0 bytes read.
        Thread.sleep(5)
        return 0
    }
}

/** The live transcript's socket as the recorder drives it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class LiveTranscriptTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun pointAtBackend() {
            // Referencing TestBackend.server once before any test makes its initialization run
            // before the app connects to it.
            TestBackend.server
        }

        /** [words] tones of 200 ms, each followed by 300 ms of quiet, at 48 kHz 16-bit. */
        fun speech(words: Int, quietAfterMs: Int = 0): ByteArray {
            val rate = 48000
            // Each word owns a 500 ms slot of rate / 2 samples, and the quiet is added after the
            // last slot. speech(2, 1200) gives 2 × 24000 + 57600 = 105600 samples, or 211200
            // bytes.
            val samples = ShortArray(words * rate / 2 + quietAfterMs * rate / 1000)
            for (w in 0 until words) for (i in 0 until rate / 5) {
                // Only the first rate / 5 = 9600 samples of each slot get a 440 Hz sine at
                // amplitude 12000. The rest stays zero, which is the 300 ms of quiet between
                // words.
                samples[w * rate / 2 + i] = (sin(i * 2 * Math.PI * 440 / rate) * 12000).toInt().toShort()
            }
            // Packs the samples as little-endian 16-bit values, two bytes each, which is what
            // Microphone.speak queues.
            return ByteBuffer.allocate(samples.size * 2).order(ByteOrder.LITTLE_ENDIAN).apply { asShortBuffer().put(samples) }.array()
        }
    }

    /**
     * A getter, so each use reads TestBackend.server anew.
     */
    private val server get() = TestBackend.server
    /**
     * Looked up in the global Koin context when the test instance is built, so Koin must already
     * be running by then.
     */
    private val service: RealTimeEventService = GlobalContext.get().get()
    private val presenter: LiveTranscriptionPresenter = GlobalContext.get().get()
    /**
     * Every status and result the service emits, in arrival order. The waits and assertions read
     * these lists.
     */
    private val status = ArrayList<LiveDataInit>()
    private val results = ArrayList<LiveDataResult>()
    /** The main thread's clock moves on this much each round of waiting. */
    private val tick = java.time.Duration.ofMillis(20)

    @Before
    fun signIn() {
        // Each test signs up a new account, so no account state on the server carries over between
        // tests.
        val email = Accounts.signUp()
        Accounts.signIn(GlobalContext.get(), email)
        // Logs in again to read the apiKey field out of the raw JSON reply. The !! fails the test
        // at once if the reply has none.
        val key = Regex("\"apiKey\":\"(\\w+)").find(Accounts.post("login", """{"email":"$email","password":"${Accounts.PASSWORD}"}"""))!!.groupValues[1]
        // commit writes synchronously, so the key is stored before any INIT is built.
        SessionPreferences.preferences.edit().putString(SessionPreferences.KEY_SESSION_TOKEN, key).commit()
        // Subscribing before any step of the test means no emission is missed.
        service.liveInitSubject.subscribe { status.add(it) }
        service.liveResultSubject.subscribe { results.add(it) }
        // The recorder screen's observer; INIT goes out only while one is set.
        service.listener = this
        // A ten-second interval keeps keep-alive ticks out of the way; the keep-alive test lowers
        // it to 100 ms.
        server.keepAliveIntervalMs = 10_000
    }

    @After
    fun close() {
        // Closes the service first, then lets a second of main-thread time pass so work posted by
        // the close runs before Koin is stopped.
        service.close()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        stopKoin()
    }

    @Test
    fun spokenAudioComesBackAsPartialThenFinalTextAndStopFinishesTheSession() {
        val microphone = Microphone()
        // The source and the permission are both in place before setup, which brings up the
        // recorder screen that reads the microphone.
        ShadowAudioRecord.setSource(microphone)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val controller = Robolectric.buildActivity(RecordingActivity::class.java).setup()
        val recorder = controller.get().supportFragmentManager.findFragmentById(R.id.recorderContainer) as RecordingFragment
        // The first click opens the language sheet; idling lets its fragment transaction commit so
        // findFragmentByTag can find it.
        recorder.binding.showLiveWordsButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = controller.get().supportFragmentManager.findFragmentByTag("SelectLanguageFragment") as LanguageDialogFragment
        sheet.requireView().findViewById<View>(R.id.englishBtn).performClick()
        assertEquals("en", recorder.liveLanguageCode)
        // Ready needs both a ready status from the service and the recorder's progressState
        // reaching 2. After that the progress bar must be gone.
        Accounts.waitFor("ready", tick) { status.any { it.ready } && recorder.progressState == 2 }
        assertTrue(service.streaming)
        assertEquals(View.GONE, recorder.binding.progressBar.visibility)

        // Two words and then 1200 ms of quiet: the expected answer is two partials followed by one
        // final result sharing the first partial's message id.
        microphone.speak(speech(2, quietAfterMs = 1200))
        Accounts.waitFor("final result", tick) { results.any { it.type == "FinalResult" } }
        assertEquals(listOf("PartialResult", "PartialResult", "FinalResult"), results.map { it.type })
        assertEquals("word1 word2", results.last().message.transcript)
        assertEquals(results.first().message.id, results.last().message.id)
        // The recorder shows the text as one message, bigger on request, and on the whole screen when the phone is turned.
        Accounts.waitFor("text", tick) { recorder.transcriptAdapter.messages.lastOrNull()?.transcript == "word1 word2" }
        assertEquals(1, recorder.transcriptAdapter.messages.size)
        recorder.binding.textSizeButton.performClick()
        assertTrue(recorder.transcriptAdapter.bigText)
        val activity = controller.get()
        // Passes a copy of the current configuration turned to landscape straight to the handler,
        // without recreating the activity.
        activity.onConfigurationChanged(Configuration(activity.resources.configuration).apply { orientation = Configuration.ORIENTATION_LANDSCAPE })
        assertTrue(recorder.transcriptAdapter.hugeText)
        assertEquals(View.GONE, recorder.binding.normalLayout.visibility)

        microphone.speak(speech(1))
        // The fourth result is the partial for the third word. Leaving live mode after it arrives
        // means the last result must then be a final one holding word3.
        Accounts.waitFor("next partial", tick) { results.size == 4 }
        // Leaving live mode ends the transcript while the recording goes on.
        recorder.binding.showLiveWordsButton.performClick()
        Accounts.waitFor("finished", tick) { status.any { it.messageCode == "TRANSCRIPTION_FINISHED" } }
        assertEquals("FinalResult" to "word3", results.last().type to results.last().message.transcript)
        assertFalse(recorder.isLiveMode)
        // The socket is released asynchronously, so the two flags are checked only once
        // SocketManager.webSocket is null.
        Accounts.waitFor("closed", tick) { SocketManager.webSocket == null }
        assertTrue(!service.streaming && !service.connected)
        // The test destroys the activity itself; close only handles the service and Koin.
        controller.pause().stop().destroy()
    }

    @Test
    fun aRefusedSessionKeyComesBackAsAnErrorStatus() {
        SessionPreferences.preferences.edit().remove(SessionPreferences.KEY_SESSION_TOKEN).commit()
        // The presenter is started without any screen. INIT still goes out because signIn set
        // service.listener.
        presenter.start("en")
        Accounts.waitFor("error", tick) { status.isNotEmpty() }
        // Without a stored key the INIT carries the fallback key, which the service refuses: an error, and no audio goes out.
        assertEquals(listOf("Error" to false), status.map { it.type to it.ready })
        assertFalse(service.streaming)
    }

    @Test
    fun keepAliveTicksFollowTheServersSettingsAndStatusMessagesLeaveThemAlone() {
        // Set on the server before start, so the session's settings already carry the 100 ms
        // interval.
        server.keepAliveIntervalMs = 100
        presenter.start("en")
        Accounts.waitFor("ready", tick) { status.any { it.ready } }
        // clientAttempts is the budget that remainingAttempts must climb back to below.
        assertEquals(3, SocketManager.clientAttempts)
        // Each answered tick restores the attempts, so they never run out while the server answers.
        Thread.sleep(500)
        // The half-second real sleep lets several 100 ms ticks go out. The wait passes once
        // remainingAttempts is back at the full 3.
        Accounts.waitFor("answered tick", tick) { SocketManager.remainingAttempts == 3 }

        // A status or text message carries no "t" and is not configuration.
        SocketListener(service.socket).onMessage(SocketManager.webSocket!!, """{"type":"Info","message":"x","ready":true,"messageCode":"READY"}""")
        // Feeding the message straight into a SocketListener on the live socket shows it touches
        // neither counter.
        assertEquals(3, SocketManager.clientAttempts)
        assertEquals(3, SocketManager.remainingAttempts)
    }

    @Test
    fun aDroppedSocketReconnectsWithGrowingDelays() {
        presenter.start("en")
        Accounts.waitFor("ready", tick) { status.any { it.ready } }
        val first = SocketManager.webSocket

        // Cancelling drops the first socket abruptly, which takes the failure path and triggers a
        // reconnect.
        first!!.cancel()
        // A reconnect counts only when a different socket object is open, hence the identity check
        // with !==.
        Accounts.waitFor("reconnected", tick) { SocketManager.webSocket != null && SocketManager.webSocket !== first && SocketManager.state == ConnectionState.OPEN }

        // A second failure while a reconnect is pending schedules no other.
        SocketManager.reconnectAttempts = 3
        // The failures are reported through a new SocketListener. Their effects are read back from
        // SocketManager, whose state is shared.
        val listener = SocketListener(service.socket)
        listener.onFailure(SocketManager.webSocket!!, RuntimeException("drop"), null)
        // The first failure moves the state to RECONNECT_ATTEMPT and raises the count from 3 to 4.
        // This second failure, for the old socket, must leave both unchanged.
        listener.onFailure(first, RuntimeException("drop"), null)
        assertEquals(ConnectionState.RECONNECT_ATTEMPT, SocketManager.state)
        // Attempt 3 waits round((2^3 - 1) / 2) = 4 s before connecting again.
        assertEquals(4, SocketManager.reconnectAttempts)
        // While the four seconds pass, the dropped socket's own failure comes in and is ignored.
        Thread.sleep(500)
        // 3900 ms is just short of the 4 s delay, so no socket exists yet, which also shows the
        // failure cleared webSocket. The next 200 ms take the clock to 4100 ms, and the reconnect
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(3900))
        assertEquals(null, SocketManager.webSocket)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200))
        Accounts.waitFor("reconnected", tick) { SocketManager.state == ConnectionState.OPEN }
    }
}
