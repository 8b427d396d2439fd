package events;

import app.concurrent.MultiTaskRunnable;
import app.socket.RealTimeEventService;

/**
 * Receives every text message of the live-transcription socket; MultiTaskRunnable kind 10 hands
 * the status and result messages to the session's subjects on the main thread.
 */
public final class MessageCallback {
    public final RealTimeEventService session;

    public MessageCallback(RealTimeEventService session) {
        this.session = session;
    }

    public void onMessage(String data) {
        session.handler.post(new MultiTaskRunnable(this, 10, data));
    }
}
