package app.recording

import android.os.Looper
import api.ConnectionState
import api.SocketListener
import api.SocketManager
import app.recording.save.LiveTranscriptionPresenter
import app.repository.AppRepositoryImpl
import app.session.SessionPreferences
import app.socket.RealTimeEventService
import com.brinonor.accounts.Accounts
import com.brinonor.BrinoNorApp
import com.brinonor.TestBackend
import com.brinonor.data.model.LiveDataInit
import com.brinonor.data.model.LiveDataResult
import org.junit.After
import org.koin.core.context.stopKoin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.sin

/** The live transcript's socket as the recorder drives it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class LiveTranscriptTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun pointAtBackend() {
            TestBackend.server
        }

        /** [words] tones of 200 ms, each followed by 300 ms of quiet, at 48 kHz 16-bit. */
        fun speech(words: Int, quietAfterMs: Int = 0): ByteArray {
            val rate = 48000
            val samples = ShortArray(words * rate / 2 + quietAfterMs * rate / 1000)
            for (w in 0 until words) for (i in 0 until rate / 5) {
                samples[w * rate / 2 + i] = (sin(i * 2 * Math.PI * 440 / rate) * 12000).toInt().toShort()
            }
            return ByteBuffer.allocate(samples.size * 2).order(ByteOrder.LITTLE_ENDIAN).apply { asShortBuffer().put(samples) }.array()
        }
    }

    private val server get() = TestBackend.server
    private val service = RealTimeEventService()
    private lateinit var presenter: LiveTranscriptionPresenter
    private lateinit var sessionKey: String
    private val status = ArrayList<LiveDataInit>()
    private val results = ArrayList<LiveDataResult>()
    /** The main thread's clock moves on this much each round of waiting. */
    private val tick = java.time.Duration.ofMillis(20)

    @Before
    fun signIn() {
        val email = Accounts.signUp()
        val key = Regex("\"apiKey\":\"(\\w+)").find(Accounts.post("login", """{"email":"$email","password":"${Accounts.PASSWORD}"}"""))!!.groupValues[1]
        sessionKey = key
        SessionPreferences.preferences.edit().putString(SessionPreferences.KEY_SESSION_TOKEN, key).commit()
        presenter = LiveTranscriptionPresenter(AppRepositoryImpl(null, BrinoNorApp.database.recordingDao(), service))
        service.liveInitSubject.subscribe { status.add(it) }
        service.liveResultSubject.subscribe { results.add(it) }
        // The recorder screen's observer; INIT goes out only while one is set.
        service.listener = this
        server.keepAliveIntervalMs = 10_000
    }

    @After
    fun close() {
        service.close()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        stopKoin()
    }

    private fun send(audio: ByteArray) {
        // 100 ms frames, as the recorder sends them
        for (offset in audio.indices step 9600) {
            val frame = audio.copyOfRange(offset, minOf(audio.size, offset + 9600))
            service.sendAudio(frame, frame.size)
        }
    }

    @Test
    fun spokenAudioComesBackAsPartialThenFinalTextAndStopFinishesTheSession() {
        presenter.start("en")
        Accounts.waitFor("ready", tick) { status.any { it.ready } }
        assertTrue(service.streaming)

        send(speech(2, quietAfterMs = 1200))
        Accounts.waitFor("final result", tick) { results.any { it.type == "FinalResult" } }
        assertEquals(listOf("PartialResult", "PartialResult", "FinalResult"), results.map { it.type })
        assertEquals("word1 word2", results.last().message.transcript)
        assertEquals(results.first().message.id, results.last().message.id)

        send(speech(1))
        Accounts.waitFor("next partial", tick) { results.size == 4 }
        presenter.stop()
        Accounts.waitFor("finished", tick) { status.any { it.messageCode == "TRANSCRIPTION_FINISHED" } }
        assertEquals("FinalResult" to "word3", results.last().type to results.last().message.transcript)
        Accounts.waitFor("closed", tick) { SocketManager.webSocket == null }
        assertTrue(!service.streaming && !service.connected)
    }

    @Test
    fun aRefusedSessionKeyOrLanguageComesBackAsAnErrorStatus() {
        SessionPreferences.preferences.edit().remove(SessionPreferences.KEY_SESSION_TOKEN).commit()
        presenter.start("en")
        Accounts.waitFor("error", tick) { status.isNotEmpty() }
        // Without a stored key the INIT carries the fallback key, which the service refuses.
        assertEquals(listOf("Error" to "INVALID_API_KEY"), status.map { it.type to it.messageCode })

        close()
        status.clear()
        SessionPreferences.preferences.edit().putString(SessionPreferences.KEY_SESSION_TOKEN, sessionKey).commit()
        service.listener = this
        presenter.start("xx")
        Accounts.waitFor("error", tick) { status.isNotEmpty() }
        assertEquals("UNSUPPORTED_LANGUAGE", status.single().messageCode)
    }

    @Test
    fun keepAliveTicksFollowTheServersSettingsAndStatusMessagesLeaveThemAlone() {
        server.keepAliveIntervalMs = 100
        presenter.start("en")
        Accounts.waitFor("ready", tick) { status.any { it.ready } }
        assertEquals(3, SocketManager.clientAttempts)
        // Each answered tick restores the attempts, so they never run out while the server answers.
        Thread.sleep(500)
        Accounts.waitFor("answered tick", tick) { SocketManager.remainingAttempts == 3 }

        // A status or text message carries no "t" and is not configuration.
        SocketListener(service.socket).onMessage(SocketManager.webSocket!!, """{"type":"Info","message":"x","ready":true,"messageCode":"READY"}""")
        assertEquals(3, SocketManager.clientAttempts)
        assertEquals(3, SocketManager.remainingAttempts)
    }

    @Test
    fun aDroppedSocketReconnectsWithGrowingDelaysAndStartsAFreshSession() {
        presenter.start("en")
        Accounts.waitFor("ready", tick) { status.any { it.ready } }
        val first = SocketManager.webSocket

        first!!.cancel()
        Accounts.waitFor("reconnected", tick) { SocketManager.webSocket != null && SocketManager.webSocket !== first && SocketManager.state == ConnectionState.OPEN }
        // The new server session gets its own INIT, so audio is transcribed again.
        Accounts.waitFor("ready again", tick) { status.count { it.ready } == 2 }
        send(speech(1, quietAfterMs = 1200))
        Accounts.waitFor("final result", tick) { results.any { it.type == "FinalResult" } }

        // A second failure while a reconnect is pending schedules no other.
        SocketManager.reconnectAttempts = 3
        val listener = SocketListener(service.socket)
        listener.onFailure(SocketManager.webSocket!!, RuntimeException("drop"), null)
        listener.onFailure(first, RuntimeException("drop"), null)
        assertEquals(ConnectionState.RECONNECT_ATTEMPT, SocketManager.state)
        // Attempt 3 waits round((2^3 - 1) / 2) = 4 s before connecting again.
        assertEquals(4, SocketManager.reconnectAttempts)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(3900))
        assertEquals(null, SocketManager.webSocket)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200))
        Accounts.waitFor("reconnected", tick) { SocketManager.state == ConnectionState.OPEN }
    }
}
