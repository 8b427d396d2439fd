// Stands in for the parameters of Stripe's elements session request and the next-action specs it returns.
package sessionparams

import com.stripe.android.model.StripeIntent

sealed class PaymentSpec

class LocalizedSetup(val id: String, val language: String) : PaymentSpec()

class LocalizedPayment(val id: String, val language: String) : PaymentSpec()

class LocalizedComposite(val language: String, val params: DeferredParams) : PaymentSpec()

class DeferredParams(val mode: DeferredMode, val paymentMethodTypes: List<String>, val onBehalfOf: String?)

sealed class DeferredMode

class DeferredPaymentMode(
    val amount: Long,
    val currency: String,
    val setupFutureUsage: StripeIntent.Usage?,
    val captureMethod: RequestCaptureMethod,
) : DeferredMode()

class DeferredSetupMode(val currency: String?, val setupFutureUsage: StripeIntent.Usage) : DeferredMode()

enum class RequestCaptureMethod { Automatic, AutomaticAsync, Manual }

sealed class StatusHandling

class RedirectHandling(val url: String, val returnUrl: String) : StatusHandling()

object DefaultHandling : StatusHandling()

class StatusSpecs(
    val handling: Map<StripeIntent.Status, StatusHandling>,
    val outcomes: Map<StripeIntent.Status, Int?>,
)
