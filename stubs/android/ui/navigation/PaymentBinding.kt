// Stands in for the top bar state of the Stripe payment sheet (internal to stripe-paymentsheet):
// whether the navigation button shows, what it shows, and whether it can be pressed.
package ui.navigation

class PaymentBinding(
    val isNavigationVisible: Boolean,
    val navigationState: Any?,
    val isEnabled: Boolean,
)
