/*
 * Opens and closes the live transcription web socket kept on the repository's shared
 * RealTimeEventService. start checks that SOCKET_URL uses ws or wss, puts a new SocketManager on
 * the service, registers an open listener carrying the given id, then connects. stop sends a
 * finished message over the static web socket when one exists, schedules the service close and
 * clears the streaming flag.
 */
package app.recording.save;

import com.brinonor.data.model.LiveDataTranscriptionFinished;

import okhttp3.Request;
import okhttp3.internal.ws.RealWebSocket;

import app.repository.AppRepositoryImpl;
import app.repository.DrareMexRepository;

import app.socket.RealTimeEventService;
import app.socket.SocketOpenListener;

import api.SocketManager;

import app.base.BasePresenter;

public final class LiveTranscriptionPresenter extends BasePresenter {
    public final DrareMexRepository repository;

    public LiveTranscriptionPresenter(final DrareMexRepository repository) {
        this.repository = repository;
    }

    public void start(String id){
        RealTimeEventService service = ((AppRepositoryImpl) repository).eventService;
        String url = com.brinonor.BuildConfig.SOCKET_URL;
        // Only web socket schemes are accepted
        if (!url.regionMatches(true, 0, "ws:", 0, 3)
                && !url.regionMatches(true, 0, "wss:", 0, 4)) {
            String message = "web socket url must start with ws or wss, passed url is ".concat(url);
            throw new IllegalArgumentException(message);
        }
        Request.Builder builder = new Request.Builder().url(url);
        service.socket = new SocketManager(builder.build());
        if (service.socket != null) {
            SocketOpenListener listener = new SocketOpenListener(service, id);
            // Registered in a static map under the key "open", shared by every presenter, before
            // the socket can open.
            SocketManager.callbacks.put("open", listener);
        }
        // Connects only after the listener is registered under "open".
        service.socket.connect();
    }

    public void stop(){
        RealTimeEventService service = ((AppRepositoryImpl) repository).eventService;
        if (service.socket != null) {
            LiveDataTranscriptionFinished finished = new LiveDataTranscriptionFinished();
            String json = service.gson.toJson(finished);
            RealWebSocket webSocket = SocketManager.webSocket;
            if (webSocket != null) {
                webSocket.send(json);
            }
        }
        // The close runs 400 ms later on the service's handler, after the send call above has been
        // made.
        service.handler.postDelayed(service::close, 400L);
        // Cleared right away, before the delayed close runs.
        service.streaming = false;
    }
}
