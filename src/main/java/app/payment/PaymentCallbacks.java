/*
 * Callbacks for the payment screen's back and update actions, each given the clicked View.
 */
package app.payment;

import android.view.View;

public interface PaymentCallbacks {
    void onBackRequested(View view);

    void onPaymentUpdated(View view);
}
