package events;

import com.brinonor.data.model.LiveDataInit;
import com.brinonor.data.model.LiveDataResult;

import org.json.JSONException;
import org.json.JSONObject;

import app.socket.RealTimeEventService;
import timber.log.Timber;

/**
 * Receives every text message of the live-transcription socket on the main thread and hands the
 * status and result messages to the session's subjects.
 */
public final class MessageCallback {
    public final RealTimeEventService session;

    public MessageCallback(RealTimeEventService session) {
        this.session = session;
    }

    public void onMessage(String data) {
        try {
            // A malformed body, or one with no "type" key (the keep-alive messages), is dropped.
            JSONObject jsonObject = new JSONObject(data);
            Object type = jsonObject.get("type");
            // "Error", "Info" and "Warning" are status messages, "PartialResult" and
            // "FinalResult" carry text; any other type is ignored.
            if ("Error".equals(type) || "Info".equals(type) || "Warning".equals(type)) {
                Timber.d("Live Init: " + jsonObject);
                session.liveInitSubject.onNext(session.gson.fromJson(jsonObject.toString(), LiveDataInit.class));
            } else if ("PartialResult".equals(type) || "FinalResult".equals(type)) {
                Timber.d("Live Result: " + jsonObject);
                session.liveResultSubject.onNext(session.gson.fromJson(jsonObject.toString(), LiveDataResult.class));
            }
        } catch (JSONException e) {
            Timber.d(e);
        }
    }
}
