// Stands in for the HTTPS request base of the Cardinal Mobile SDK (3-D Secure), which is not served by Maven Central.
package com.solretix.auth;

import java.io.DataOutputStream;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

/**
 * One POST to the SDK's servers: what to send, the connection and streams that carry it, and what
 * to do with the answer. RequestTask runs it.
 */
public abstract class LogSender {
    public String url;
    public final Map headers = new HashMap();
    public int timeout = 10000;
    public RequestFormat format = RequestFormat.JSON;
    public String body;
    public HttpsURLConnection connection;
    public DataOutputStream dataOutputStream;
    public Writer writer;

    /** The body of a 200 response. */
    public abstract void handleResponse(String response);

    /** Any other status. */
    public abstract void handleErrorResponse(int statusCode);

    /** The request could not be made. */
    public abstract void reportError(Exception error, ErrorType type);

    /** The body as sent in the JOSE format. */
    public static byte[] preparePayload(LogSender sender) {
        return sender.body == null ? new byte[0] : sender.body.getBytes(StandardCharsets.UTF_8);
    }
}
