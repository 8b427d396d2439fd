// Stands in for Braintree's HTTP response callback (com.braintreepayments.api.interfaces.HttpResponseCallback).
package app.callback;

/**
 * Told the body of a finished request, or why it failed.
 */
public interface FetchCallback {
    void onSuccess(String response);

    void onFailure(Exception error);
}
