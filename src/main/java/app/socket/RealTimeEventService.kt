package app.socket

import android.os.Handler
import android.os.Looper
import api.SocketManager
import com.brinonor.data.model.LiveDataInit
import com.brinonor.data.model.LiveDataResult
import com.google.gson.Gson
import io.reactivex.rxjava3.subjects.PublishSubject
import okio.ByteString.Companion.toByteString

/**
 * The live-transcription session: the socket to the real-time service and the state of the
 * stream sent over it. Status messages come out of [liveInitSubject], text of [liveResultSubject].
 */
class RealTimeEventService {
    @JvmField
    var socket: SocketManager? = null

    @JvmField
    val gson = Gson()

    @JvmField
    val handler = Handler(Looper.getMainLooper())

    /** True while audio frames go out over the socket: from the service's ready status on. */
    @JvmField
    var streaming = false

    /** Set once INIT went out for this session. */
    @JvmField
    var connected = false

    /** The screen's observer of the two subjects; INIT is sent only while one is set. */
    @JvmField
    var listener: Any? = null

    @JvmField
    val liveInitSubject: PublishSubject<LiveDataInit> = PublishSubject.create()

    @JvmField
    val liveResultSubject: PublishSubject<LiveDataResult> = PublishSubject.create()

    init {
        liveInitSubject.subscribe { streaming = it.ready }
    }

    /**
     * Sends one frame of 16-bit little-endian PCM while streaming.
     */
    fun sendAudio(buffer: ByteArray, length: Int) {
        if (streaming) SocketManager.webSocket?.send(buffer.toByteString(0, length))
    }

    /**
     * Ends the session: closes the socket, stops the keep-alive ticks and pending reconnects, and
     * forgets the callbacks, so the next start opens a fresh socket.
     */
    fun close() {
        streaming = false
        connected = false
        listener = null
        SocketManager.delayedReconnection?.removeCallbacksAndMessages(null)
        SocketManager.messageListener = null
        SocketManager.callbacks.clear()
        socket?.timer?.cancel()
        socket = null
        SocketManager.webSocket?.close(1000, null)
        SocketManager.webSocket = null
    }
}
