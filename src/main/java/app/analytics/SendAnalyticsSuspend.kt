package app.analytics

import ei.Logger

class SendAnalyticsSuspend(
    val owner: RemoteLogger,
    val request: AnalyticsRequest
) {
    suspend fun invoke() {
        // Failures from the cast or from send are logged here and not rethrown.
        runCatching {
            val sender = owner.client as AnalyticsSender
            sender.send(request)
        }.onFailure { throwable ->
            val logger = owner.logger as Logger
            logger.error("Exception while making analytics request", throwable)
        }
    }
}
