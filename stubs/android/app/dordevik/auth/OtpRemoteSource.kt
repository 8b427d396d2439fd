// Stands in for the Link consumer lookup used by Stripe's Financial Connections panes (not served).
// The consumers API cannot be reached from here, so a lookup fails as a lost connection does.
package app.dordevik.auth

import com.stripe.android.core.exception.APIConnectionException
import com.stripe.android.model.ConsumerSessionLookup

class OtpRemoteSource {
    suspend fun lookup(email: String): ConsumerSessionLookup {
        throw APIConnectionException("Link consumer lookup cannot be reached", null)
    }
}
