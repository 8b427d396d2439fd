// Stands in for Braintree's HttpClient: opens connections, reads responses and reports back on the main thread.
package app.net;

import android.os.Handler;
import android.os.Looper;

import app.callback.FetchCallback;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Connection helpers for requests run off the main thread; callbacks are posted to the main thread.
 */
public class HttpFetcher {
    public final Handler handler = new Handler(Looper.getMainLooper());

    public HttpURLConnection openConnection(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(30000);
        connection.setRequestProperty("Accept", "application/json");
        return connection;
    }

    /** The body of a 2xx response; any other status fails with the error body as message. */
    public String readResponse(HttpURLConnection connection) throws IOException {
        int code = connection.getResponseCode();
        boolean ok = code >= 200 && code < 300;
        InputStream stream = ok ? connection.getInputStream() : connection.getErrorStream();
        String body = stream == null ? "" : read(stream);
        if (!ok) {
            throw new IOException("HTTP " + code + ": " + body);
        }
        return body;
    }

    public void notifyError(final FetchCallback callback, final Exception error) {
        if (callback == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(error);
            }
        });
    }

    private static String read(InputStream stream) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            while ((count = stream.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            stream.close();
        }
    }
}
