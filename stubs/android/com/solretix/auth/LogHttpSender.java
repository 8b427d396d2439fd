// Stands in for the log upload request of the Cardinal Mobile SDK (3-D Secure), which is not served by Maven Central.
package com.solretix.auth;

import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Posts the stored logs to the SDK's log server; once the server has them, the store is emptied.
 */
public class LogHttpSender extends LogSender {
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public LogHttpSender(String logs, String url) {
        this.body = logs;
        this.url = url;
    }

    /** Sets the headers of a JSON upload. */
    public void prepare() {
        format = RequestFormat.JSON;
        headers.put("Content-Type", "application/json");
        headers.put("Accept", "application/json");
    }

    @Override
    public void handleResponse(String response) {
        new SettingsStore().save("");
    }

    @Override
    public void handleErrorResponse(int statusCode) {
        Log.e("LogHttpSender", "Log upload failed with status " + statusCode);
    }

    @Override
    public void reportError(Exception error, ErrorType type) {
        Log.e("LogHttpSender", "Log upload failed (" + type + "): " + error.getMessage());
    }
}
