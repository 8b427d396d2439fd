// Stands in for Braintree's PaymentMethodNonce under the name the code uses. The one in braintree-core 4.50.0,
// which is in the build (com.braintreepayments.api), holds only the nonce and a default flag, not the type
// label and description that the payment method view reads.
package app.payments;

/**
 * A vaulted or freshly tokenized payment method: its one-time nonce, its kind (e.g. "Visa",
 * "PayPal") and a short description to show the user.
 */
public abstract class PaymentMethodNonce {
    public final String nonce;
    public final String typeLabel;
    public final String description;

    public PaymentMethodNonce(String nonce, String typeLabel, String description) {
        this.nonce = nonce;
        this.typeLabel = typeLabel;
        this.description = description;
    }

    public String getTypeLabel() {
        return typeLabel;
    }

    public String getDescription() {
        return description;
    }
}
