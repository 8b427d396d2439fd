// Stands in for the configuration of Stripe's Financial Connections sheet (financial-connections
// 20.47.3 is not served): the session client secret, the publishable key and the optional
// connected account id.
package connections;

public final class SessionArgs {
    public final String sessionClientSecret;
    public final String publishableKey;
    public final String stripeAccountId;

    public SessionArgs(String sessionClientSecret, String publishableKey, String stripeAccountId) {
        this.sessionClientSecret = sessionClientSecret;
        this.publishableKey = publishableKey;
        this.stripeAccountId = stripeAccountId;
    }
}
