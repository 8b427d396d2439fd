package app.socket

import api.SocketManager
import app.concurrent.MultiTaskRunnable
import events.SocketCallback

/**
 * Runs when the live-transcription socket opens: MultiTaskRunnable kind 9 sends the INIT message
 * once per session, with the language picked and the v1 session key, and installs the message
 * callback. The language code comes in under the name uploadBatchId.
 */
class SocketOpenListener(
    @JvmField val session: RealTimeEventService,
    @JvmField val uploadBatchId: String
) : SocketCallback {

    override fun onEvent(socketManager: SocketManager, event: String) {
        session.handler.post(MultiTaskRunnable(this, 9, event))
    }
}
