// Stands in for Braintree's CardNonce (com.braintreepayments.api), whose card module is not in the build.
package app.payments;

/**
 * A tokenized card; the card number is known only by its last two digits.
 */
public class CardNonce extends PaymentMethodNonce {
    public final String lastTwo;

    public CardNonce(String nonce, String cardType, String lastTwo) {
        super(nonce, cardType, "ending in ••" + lastTwo);
        this.lastTwo = lastTwo;
    }
}
