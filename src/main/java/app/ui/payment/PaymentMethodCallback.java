package app.ui.payment;

/**
 * The screen that lists the payment methods; a tapped row is handed to it.
 */
public interface PaymentMethodCallback {
}
