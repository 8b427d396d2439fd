/*
 * Stand-in for the live-transcription websocket (real-time/). One session per connection: the
 * server sends its keep-alive settings ({"t":0,...}), answers each {"t":8} with {"t":9}, takes an
 * INIT message (language, apiKey = the v1 session key, audioConfig), then binary frames of
 * signed 16-bit little-endian PCM. Words come from the stand-in recognizer (Recognizer.kt): a
 * PartialResult as each word ends, a FinalResult with the same id after a long pause or at
 * TRANSCRIPTION_FINISHED, after which the server closes the socket.
 */
package stubs.backend

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import java.nio.ByteOrder

class LiveSession(private val server: BackendServer) : WebSocketListener() {
    private var detector: VoiceDetector? = null
    private var channels = 1
    private var utterance = 1
    private var count = 0
    private val words = ArrayList<Pair<String, VoicedWord>>()
    private lateinit var socket: WebSocket

    override fun onOpen(webSocket: WebSocket, response: Response) {
        socket = webSocket
        send(mapOf("t" to 0, "d" to mapOf("clientInterval" to server.keepAliveIntervalMs, "clientAttempts" to server.keepAliveAttempts)))
    }

    @Synchronized
    override fun onMessage(webSocket: WebSocket, text: String) {
        val msg = runCatching { JsonParser.parseString(text).asJsonObject }.getOrNull() ?: return error("BAD_MESSAGE", "Message is not JSON")
        if (msg.get("t")?.asInt == 8) return send(mapOf("t" to 9))
        when (msg.str("messageType")) {
            "INIT" -> init(msg)
            "TRANSCRIPTION_FINISHED" -> {
                detector?.finish(); finalResult()
                info("Transcription finished", false, "TRANSCRIPTION_FINISHED")
                socket.close(1000, "Transcription finished")
            }
            else -> error("BAD_MESSAGE", "Unknown message type")
        }
    }

    private fun init(msg: JsonObject) {
        if (server.sessionUser(msg.str("apiKey")) == null) return error("INVALID_API_KEY", "Invalid API key", true)
        val language = Catalog.languageOf(msg.str("language")) ?: return error("UNSUPPORTED_LANGUAGE", "Language not supported", true)
        val config = msg.getAsJsonObject("audioConfig")
        val encoding = config?.str("encoding") ?: "s16le"
        val rate = config?.get("sampleRate")?.asInt ?: AudioDecoder.DEFAULT_RATE
        if (encoding != "s16le" || rate !in 8000..192000) return error("UNSUPPORTED_AUDIO", "Audio must be s16le at 8000 to 192000 Hz", true)
        channels = maxOf(1, config?.get("channels")?.asInt ?: 1)
        detector = VoiceDetector(rate) { w -> words.add("word${++count}" to w); result("PartialResult") }
        info("Ready for $language audio", true, "READY")
    }

    @Synchronized
    override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
        val d = detector ?: return error("NOT_INITIALIZED", "Send INIT before audio")
        val buf = bytes.asByteBuffer().order(ByteOrder.LITTLE_ENDIAN)
        d.feed(FloatArray(buf.remaining() / (2 * channels)) { var s = 0f; repeat(channels) { s += buf.short / 32768f }; s / channels })
        val last = words.lastOrNull()?.second ?: return
        if (!d.speaking && d.position - last.end >= VoiceDetector.SEGMENT_PAUSE) finalResult()
    }

    private fun finalResult() {
        if (words.isEmpty()) return
        result("FinalResult")
        words.clear(); utterance++
    }

    private fun result(type: String) = send(mapOf("t" to 1, "type" to type, "ready" to true,
        "message" to mapOf("id" to utterance.toString(), "transcript" to words.joinToString(" ") { it.first })))

    private fun info(message: String, ready: Boolean, code: String) =
        send(mapOf("t" to 1, "type" to "Info", "message" to message, "ready" to ready, "messageCode" to code))

    private fun error(code: String, message: String, close: Boolean = false) {
        send(mapOf("t" to 1, "type" to "Error", "message" to message, "ready" to false, "messageCode" to code))
        if (close) socket.close(1008, message)
    }

    private fun send(body: Map<String, Any?>) { socket.send(server.gson.toJson(body)) }
}
