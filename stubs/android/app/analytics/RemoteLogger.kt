// Stands in for Stripe core's analytics request executor, whose network client and logger are
// private there: the client that sends analytics requests and the logger of failed sends.
package app.analytics

import com.stripe.android.core.Logger
import com.stripe.android.core.networking.StripeNetworkClient

class RemoteLogger(val client: StripeNetworkClient, val logger: Logger)
