// Stands in for the next-action configuration that Stripe's payment sheet receives for an intent.
package nextaction

import com.stripe.android.model.StripeIntent

class StatusSource(val statusPolicy: StatusPolicy?, val confirmSpecs: ConfirmSpecs?)

class StatusPolicy(
    val requiresPaymentMethod: PolicyOutcome? = null,
    val requiresConfirmation: PolicyOutcome? = null,
    val requiresAction: PolicyOutcome? = null,
    val processing: PolicyOutcome? = null,
    val succeeded: PolicyOutcome? = null,
    val canceled: PolicyOutcome? = null,
)

sealed class PolicyOutcome

object CanceledOutcome : PolicyOutcome()

object FinishedOutcome : PolicyOutcome()

class ConfirmSpecs(val statusSpecs: Map<StripeIntent.Status, ConfirmSpec>)

sealed class ConfirmSpec

object CanceledSpec : ConfirmSpec()

object FinishedSpec : ConfirmSpec()

class RedirectSpec(val url: String, val returnUrl: String) : ConfirmSpec()
