/*
 * Sends one analytics request through the owner's network client while suspended; runCatching
 * turns a throwable from the cast or the request into an error log through the owner's logger, so
 * it does not reach the caller.
 */
package app.analytics

import com.stripe.android.core.Logger
import com.stripe.android.core.networking.AnalyticsRequest
import com.stripe.android.core.networking.StripeNetworkClient

class SendAnalyticsSuspend(
    val owner: RemoteLogger,
    val request: AnalyticsRequest
) {
    suspend fun invoke() {
        runCatching {
            val sender = owner.client as StripeNetworkClient
            sender.executeRequest(request)
        }.onFailure { throwable ->
            val logger = owner.logger as Logger
            logger.error("Exception while making analytics request", throwable)
        }
    }
}
