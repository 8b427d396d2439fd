package handlers

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs an error that reached RxJava's global hook. kind tells which part of the app installed it
 * and owner is that part, named in the log line.
 */
class ErrorHandler(val kind: Int, val owner: Any) : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        Timber.e(error, "Undeliverable error (%d, %s)", kind, owner.javaClass.simpleName)
    }
}
