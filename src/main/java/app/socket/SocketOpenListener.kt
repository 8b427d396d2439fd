package app.socket

import api.SocketManager
import app.session.SessionPreferences
import com.brinonor.data.model.InitSocketData
import events.MessageCallback
import events.SocketCallback

/**
 * Runs when the live-transcription socket opens: sends the INIT message once per connection, with
 * the language picked and the v1 session key, and installs the message callback. A reconnect
 * starts a new server session, which needs INIT again. The language code comes in under the name
 * uploadBatchId.
 */
class SocketOpenListener(
    @JvmField val session: RealTimeEventService,
    @JvmField val uploadBatchId: String
) : SocketCallback {

    override fun onEvent(socketManager: SocketManager, event: String) {
        if (event == "reconnecting") {
            session.connected = false
            return
        }
        session.handler.post {
            // Later events for the same session return early, so INIT goes out at most once.
            if (session.connected) return@post
            session.connected = true
            if (session.listener != null) {
                // A missing or empty session key falls back to "1244".
                val token = SessionPreferences.preferences.getString(SessionPreferences.KEY_SESSION_TOKEN, "1244")
                    .takeUnless { it.isNullOrEmpty() } ?: "1244"
                val json = session.gson.toJson(InitSocketData(language = uploadBatchId, apiKey = token))
                // Installed first, so that no answer to INIT arrives before it.
                SocketManager.messageListener = MessageCallback(session)
                SocketManager.webSocket?.send(json)
                session.streaming = true
            }
        }
    }
}
