/*
 * On each timer tick, sends a keep-alive JSON message of type 8 over SocketManager's shared socket
 * and spends one of the remaining attempts. Once the attempts reach zero, ticks send nothing until
 * SocketListener resets the count.
 */
package api;

import java.util.TimerTask;

import okhttp3.internal.ws.RealWebSocket;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public final class HeartbeatTask extends TimerTask {
    @Override
    public final void run() {
        // Zero or fewer remaining attempts make the tick a no-op; a type 9 message or a new
        // configuration message restores the count.
        if (SocketManager.remainingAttempts > 0) {
            try {

                // periodic keep-alive message
                JSONObject textObject = new JSONObject();
                textObject.put("t", 8);

                Timber.i("Try to send data " + textObject);
                // The static field is read once into a local, so the null check and the send see
                // the same socket.
                RealWebSocket webSocket = SocketManager.webSocket;
                // The attempt is spent even when no socket exists and nothing is sent.
                if (webSocket != null) {
                    webSocket.send(textObject.toString());
                }

                // decrement remaining attempts
                SocketManager.remainingAttempts--;
            } catch (JSONException e) {
                Timber.e("Try to send data with wrong JSON format, data: " + e);
            }
        }
    }
}
