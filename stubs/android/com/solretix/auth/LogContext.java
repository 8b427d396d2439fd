// Stands in for one logged occurrence of the Cardinal Mobile SDK (3-D Secure), which is not served by Maven Central.
package com.solretix.auth;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One error or event of a session, with the time it happened (seconds since the epoch).
 */
public class LogContext {
    public String errorName;
    public String eventName;
    public String message;
    public String sessionId;
    public String timestamp;
    public boolean isError;

    public JSONObject toJson() {
        try {
            JSONObject json = new JSONObject();
            json.put(isError ? "errorName" : "eventName", isError ? errorName : eventName);
            json.put("message", message);
            json.put("sessionid", sessionId);
            json.put("timestamp", timestamp);
            json.put("type", isError ? "error" : "event");
            return json;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
