package app.payment.ui;

import contract.BaseViewModel;

/**
 * Marker type; adds nothing to BaseViewModel.
 */
public interface PaymentEvents extends BaseViewModel {
}
