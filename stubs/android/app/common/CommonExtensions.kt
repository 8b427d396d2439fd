// Stands in for the R8-merged extension helpers of the Stripe SDK that the dispatcher calls: logging an
// error with the SDK's logger, and reading a sheet's configuration.
package app.common

import com.stripe.android.core.Logger

object CommonExtensions {
    /** Logs [message] as an error on [logger]. */
    fun reportError(logger: Logger, message: String) {
        logger.error(message, IllegalStateException(message))
    }

    /** The configuration the sheet runs with: the one given. */
    fun resolveConfig(configuration: Any?): Any? = configuration
}
