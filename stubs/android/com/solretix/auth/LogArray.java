// Stands in for the stored log list of the Cardinal Mobile SDK (3-D Secure), which is not served by Maven Central.
package com.solretix.auth;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The SDK's log entries as a JSON array. The two counters are the SDK's own branch state.
 */
public class LogArray extends JSONArray {
    public static int branchState;
    public static int branchCounter = 1;

    public LogArray() {
    }

    public LogArray(String json) throws JSONException {
        super(json);
    }

    /** Puts replacement where entry stands; nothing changes when entry is not in the list. */
    public void replace(JSONObject entry, JSONObject replacement) {
        for (int i = 0; i < length(); i++) {
            if (opt(i) == entry) {
                try {
                    put(i, replacement);
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                return;
            }
        }
    }
}
