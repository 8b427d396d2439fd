package app.socket

import android.os.Handler
import android.os.Looper
import api.SocketManager
import com.google.gson.Gson

/**
 * The live-transcription session: the socket to the real-time service and the state of the
 * stream sent over it.
 */
class RealTimeEventService {
    @JvmField
    var socket: SocketManager? = null

    @JvmField
    val gson = Gson()

    @JvmField
    val handler = Handler(Looper.getMainLooper())

    @JvmField
    var streaming = false
}
