/*
 * OkHttp WebSocket callbacks that keep SocketManager's static state in step with the connection.
 * Messages of type 0 carry heartbeat settings that start a HeartbeatTask on the manager's timer
 * and set the attempt budget, and type 9 refills that budget. Every message, parsed or not, is
 * then forwarded to the static message listener on the main thread. Opening flushes the queued
 * messages and sets OPEN. A failure queues a single delayed reconnect with exponential backoff,
 * and close callbacks move the state to CLOSING and then CLOSED.
 */
package api;

import android.os.Handler;
import android.os.Looper;

import events.MessageCallback;
import events.SocketCallback;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.internal.ws.RealWebSocket;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public final class SocketListener extends WebSocketListener {
    public final SocketManager socketManager;

    /**
     * Static and guarded by the class lock, so across all listeners at most one heartbeat task is
     * left scheduled; each configuration message replaces it.
     */
    private static HeartbeatTask heartbeatTask;

    public SocketListener(SocketManager socketManager) {
        this.socketManager = socketManager;
    }

    @Override
    public final void onMessage(WebSocket webSocket, String text) {
        Timber.Forest log = Timber.Forest;
        log.i("New Message received " + text);
        try {
            JSONObject jsonObject = new JSONObject(text);
            // A message without "t" carries status or text, not configuration.
            int type = jsonObject.optInt("t", -1);
            // Type 0 is configuration and type 9 refills the heartbeat budget. Any other value,
            // including -1 for a missing or non-numeric t, only reaches the message listener.
            if (type != 0) {
                if (type == 9) {
                    // reset attempts counter to keep connection alive
                    SocketManager.remainingAttempts = SocketManager.clientAttempts;
                }
            } else {
                JSONObject data = jsonObject.optJSONObject("d");
                Long interval;
                if (data != null) {
                    // optLong yields 0 when the key is absent, so interval is non-null whenever d
                    // is an object.
                    interval = data.optLong("clientInterval");
                } else {
                    interval = null;
                }
                // Falls back to 0 when d or the key is missing, and the heartbeat then sends
                // nothing until a later reset.
                SocketManager.clientAttempts = data != null ? data.optInt("clientAttempts") : 0;
                log.d("clientInterval " + interval);
                if (interval != null) {
                    //start sending Check if server is still alive
                    synchronized (SocketListener.class) {
                        // Cancelling first keeps repeated configuration messages from stacking
                        // tasks on the shared timer.
                        if (heartbeatTask != null) {
                            heartbeatTask.cancel();
                        }
                        heartbeatTask = new HeartbeatTask();
                        // Delay 0 makes the first heartbeat go out at once; the period is in
                        // milliseconds, as Timer expects.
                        socketManager.timer.scheduleAtFixedRate(heartbeatTask, 0L, interval);
                    }
                }
                SocketManager.remainingAttempts = SocketManager.clientAttempts;
            }
        } catch (JSONException e) {
            // A parse failure is only printed; the raw text is still delivered below.
            e.printStackTrace();
        }
        // Runs for every message, including text that failed to parse as JSON.
        new Handler(Looper.getMainLooper()).post(() -> {
            // deliver the message on the main thread; the listener is read there, where the open
            // callback installs it right after sending INIT, so no answer to INIT is missed
            MessageCallback listener = SocketManager.messageListener;
            if (listener != null) {
                listener.onMessage(text);
            }
        });
    }

    @Override
    public final void onOpen(WebSocket webSocket, Response response) {
        Timber.i("Socket has been opened successfully.");
        // Resetting here makes the next failure start the backoff at a delay of 0 ms.
        SocketManager.reconnectAttempts = 0;
        // The open callback runs before the queued messages are flushed, so anything it sends goes
        // out first.
        SocketCallback openCallback = SocketManager.callbacks.get("open");
        if (openCallback != null) {
            openCallback.onEvent(socketManager, "open");
        }
        // send messages or requests if we have
        for (String key : SocketManager.pendingMessages.keySet()) {
            String message = SocketManager.pendingMessages.get(key);
            RealWebSocket currentSocket = SocketManager.webSocket;
            if (currentSocket != null) {
                currentSocket.send(message);
            }
        }
        // The queue is cleared whether or not each send found a socket.
        SocketManager.pendingMessages.clear();
        // Update state
        SocketManager.state = ConnectionState.OPEN;
    }

    @Override
    public final void onFailure(WebSocket webSocket, Throwable t, Response response) {
        // While a reconnect is queued, further failures are ignored until the delayed task clears
        // the flag.
        if (!SocketManager.isReconnecting) {
            SocketManager.isReconnecting = true;
            Timber.i("Socket connection fail, try to reconnect. (" + SocketManager.reconnectAttempts + ")");

            // Update state
            SocketManager.state = ConnectionState.CONNECT_ERROR;

            // CONNECT_ERROR is overwritten at once, so readers only ever observe RECONNECT_ATTEMPT
            // here.
            SocketManager.state = ConnectionState.RECONNECT_ATTEMPT;
            RealWebSocket currentSocket = SocketManager.webSocket;
            if (currentSocket != null) {
                // Cancelling the socket and nulling the field makes connect() take its
                // fresh-socket branch.
                currentSocket.cancel();
                SocketManager.webSocket = null;
            }
            if (SocketManager.callbacks.get("reconnecting") != null) {
                SocketManager.callbacks.get("reconnecting").onEvent(socketManager, "reconnecting");
            }
            // calculate delay
            int attempts = SocketManager.reconnectAttempts++;
            // Delay is round((2^min(attempts,7) − 1) / 2) seconds. For attempts 0, 1, 2 and 3 that
            // gives 0, 1000, 2000 and 4000 ms, and from 7 onward it is capped at round(63.5) ×
            // 1000 = 64000 ms.
            int delay = kotlin.math.MathKt.roundToInt((Math.pow(2.0, attempts > 7 ? 7 : attempts) - 1) / 2) * 1000;
            // reconnect socket
            SocketManager.delayedReconnection.removeCallbacksAndMessages(null);
            SocketManager.delayedReconnection.postDelayed(() -> {
                // The flag is cleared before connecting, so a failure of this attempt can schedule
                // the next one.
                SocketManager.isReconnecting = false;
                socketManager.connect();
            }, delay);
        }
    }

    @Override
    public final void onClosing(WebSocket webSocket, int code, String reason) {
        Timber.i("Close request from server with reason '" + reason + "'");

        // Update state
        SocketManager.state = ConnectionState.CLOSING;

        // Replies with the normal closure code 1000 and the server's reason to complete the
        // closing handshake.
        webSocket.close(1000, reason);
    }

    @Override
    public final void onClosed(WebSocket webSocket, int code, String reason) {
        Timber.i("Socket connection closed with reason '" + reason + "'");

        SocketManager.state = ConnectionState.CLOSED;

        if (SocketManager.callbacks.get("closed") != null) {
            SocketManager.callbacks.get("closed").onEvent(socketManager, "closed");
        }
    }

}
