package logging

import timber.log.Timber

/**
 * The app's error log, written through Timber.
 */
object AppLog {
    val logger: AppLog
        get() = this

    fun error(error: Throwable) = Timber.e(error)
}
