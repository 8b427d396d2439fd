// Stands in for the shared results of the Play Billing client's internals (obfuscated inside the app build).
package billing;

public class BillingOutcomes {
    public static final BillingOutcome okResult = new BillingOutcome(0, "");
    public static final BillingOutcome errorResult = new BillingOutcome(6, "An internal error occurred.");
}
