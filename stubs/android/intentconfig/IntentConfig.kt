// Stands in for the intent configuration of Stripe's payment sheet as the elements session reads it.
package intentconfig

sealed class StripeIntent2

class SetupIntentSpec(val id: String) : StripeIntent2()

class PaymentIntentSpec(val id: String) : StripeIntent2()

class CompositeSpec(val payload: IntentPayload) : StripeIntent2()

class IntentPayload(val mode: IntentMode, val paymentMethodTypes: List<String>, val onBehalfOf: String?)

sealed class IntentMode

class PaymentMode(
    val amount: Long,
    val currency: String,
    val setupFutureUsage: FutureUsage?,
    val captureMethod: CaptureMethod,
) : IntentMode()

class SetupMode(val currency: String?, val setupFutureUsage: FutureUsage) : IntentMode()

enum class FutureUsage { OnSession, OffSession }

enum class CaptureMethod { Automatic, AutomaticAsync, Manual }
