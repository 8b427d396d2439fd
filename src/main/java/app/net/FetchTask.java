/*
 * Fetches a URL with GET off the calling thread and hands the body back through the owning
 * HttpFetcher's handler. A task built with the URL constructor (state 0) makes the request and, on
 * success, posts a second task built with the other constructor (state 1), whose only job is to
 * call onSuccess with that body; failures go to the fetcher's notifyError instead.
 */
package app.net;

import java.net.HttpURLConnection;

import app.callback.FetchCallback;

public final class FetchTask implements Runnable {

    // Instance fields
    public final HttpFetcher owner;
    public final FetchCallback callback;
    public final int state;
    public final String url;

    // Public constructor
    public FetchTask(final HttpFetcher fetcher, final String url, final FetchCallback callback) {
        state = 0;
        owner = fetcher;
        this.callback = callback;
        this.url = url;
    }

    // Public constructor
    public FetchTask(final HttpFetcher fetcher, final FetchCallback callback, final String data) {
        state = 1;
        owner = fetcher;
        this.callback = callback;
        url = data;
    }

    @Override
    public void run() {
        switch (state) {
            case 0:
                HttpURLConnection connection = null;

                try {
                    connection = owner.openConnection(url);
                    connection.setRequestMethod("GET");
                    final var response = owner.readResponse(connection);

                    if (callback != null) {
                        owner.handler.post(new FetchTask(owner, callback, response));
                    }
                } catch (final Exception error) {
                    owner.notifyError(callback, error);
                } finally {
                    // Runs whether the read succeeded or threw; connection is still null when
                    // openConnection itself failed.
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
                break;
            default:
                callback.onSuccess(url);
                break;
        }
    }
}
