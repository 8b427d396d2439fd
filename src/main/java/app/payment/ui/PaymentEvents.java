/*
 * Marker event type for the payment screen, adding nothing to BaseViewModel.
 */
package app.payment.ui;

import app.base.view.BaseViewModel;

public interface PaymentEvents extends BaseViewModel {
}
