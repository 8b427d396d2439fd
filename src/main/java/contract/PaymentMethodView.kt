package contract

import app.base.view.BaseViewModel

/**
 * View of the "Your order" screen, where the chosen payment method is paid.
 */
interface PaymentMethodView : BaseViewModel
