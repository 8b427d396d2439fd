/*
 * Holds the WebSocket connection in static fields shared with SocketListener and HeartbeatTask:
 * request, current socket, state, event callbacks, queued messages and heartbeat counters.
 * connect() opens a socket from a shared OkHttp builder and sets OPENING, and the listener then
 * drives the state through OPEN, the reconnect states and CLOSED. The constructor stores the
 * request, resets the state to CLOSED, replaces the callback map and creates the main-thread
 * handler that onFailure needs for delayed reconnects.
 */
package api;

import android.os.Handler;
import android.os.Looper;

import events.MessageCallback;
import events.SocketCallback;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Timer;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.internal.ws.RealWebSocket;
import okhttp3.logging.HttpLoggingInterceptor;

public final class SocketManager {

    // interval config
    public static int clientAttempts;
    /**
     * Heartbeats left before the server must answer with type 9; refilled from clientAttempts.
     */
    public static int remainingAttempts;

    public static ConnectionState state;
    public static Request request;
    /**
     * Null means no socket exists; connect() and onFailure rely on this.
     */
    public static RealWebSocket webSocket;

    // reconnect config
    public static Handler delayedReconnection;

    public static MessageCallback messageListener;

    /**
     * Backoff exponent for onFailure; reset to 0 on open.
     */
    public static int reconnectAttempts;
    /**
     * True while a delayed reconnect is queued.
     */
    public static boolean isReconnecting;

    public static final OkHttpClient.Builder clientBuilder;
    /**
     * Replaced by a plain HashMap in the constructor, so callbacks registered before a new
     * instance is built are lost.
     */
    public static HashMap<String, SocketCallback> callbacks;
    /**
     * Sent and cleared in onOpen.
     */
    public static final HashMap<String, String> pendingMessages;

    public final Timer timer = new Timer();
    public final SocketListener socketListener = new SocketListener(this);

    static {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor()
                .setLevel(HttpLoggingInterceptor.Level.NONE);
        clientBuilder = new OkHttpClient.Builder().addInterceptor(interceptor);
        callbacks = new LinkedHashMap<>();
        pendingMessages = new HashMap<>();
    }

    public final void connect() {
        // With no socket and a request set, a new socket is always created, whatever the state.
        if (webSocket == null && request != null) {
            OkHttpClient client = clientBuilder.build();
            webSocket = (RealWebSocket) client.newWebSocket(request, socketListener);
        } else {
            // A fresh socket replaces the existing one only from CLOSED. Any other state returns early and
            // leaves the state unchanged.
            if (state != ConnectionState.CLOSED) {
                // No Need to do anything
                return;
            }
            if (request != null) {
                webSocket = (RealWebSocket) clientBuilder.build().newWebSocket(request, socketListener);
            }
        }
        // Update state
        state = ConnectionState.OPENING;
    }

    public SocketManager(Request request) {
        SocketManager.request = request;
        state = ConnectionState.CLOSED;
        callbacks = new HashMap<>();
        delayedReconnection = new Handler(Looper.getMainLooper());
        isReconnecting = false;
    }
}
