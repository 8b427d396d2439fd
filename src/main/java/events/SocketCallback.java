package events;

import api.SocketManager;

/**
 * A socket lifecycle callback, registered in SocketManager.callbacks under the event it answers:
 * "open", "reconnecting" or "closed".
 */
public interface SocketCallback {
    void onEvent(SocketManager socketManager, String event);
}
