// Stands in for the log entry of one session of the Cardinal Mobile SDK (3-D Secure), which is not served by Maven Central.
package com.solretix.auth;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The log entry of one session of one merchant set-up: its keys and the occurrences logged in it.
 */
public class LogEntryBuilder {
    public String identifier;
    public String mutator;
    public String sessionId;
    public JSONArray contexts = new JSONArray();

    public LogEntryBuilder(String identifier, String mutator, String sessionId) {
        this.identifier = identifier;
        this.mutator = mutator;
        this.sessionId = sessionId;
    }

    /** Reads an entry as toJson() writes it. */
    public LogEntryBuilder(JSONObject entry) throws JSONException {
        identifier = entry.optString("identifier", null);
        mutator = entry.optString("mutator", null);
        sessionId = entry.optString("sessionid", null);
        JSONArray stored = entry.optJSONArray("contexts");
        if (stored != null) {
            contexts = new JSONArray(stored.toString());
        }
    }

    public JSONObject toJson() {
        try {
            JSONObject json = new JSONObject();
            json.put("identifier", identifier);
            json.put("mutator", mutator);
            json.put("sessionid", sessionId);
            json.put("contexts", contexts);
            return json;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
