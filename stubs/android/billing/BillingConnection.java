// Stands in for the service connection of the Play Billing client's internals (obfuscated inside the app build): it hands the setup result to the listener.
package billing;

public class BillingConnection {
    public final Object lock = new Object();
    public PlayBillingClient client;
    public BillingOutcome result;

    public void deliverResult(BillingOutcome outcome) {
        this.result = outcome;
    }
}
