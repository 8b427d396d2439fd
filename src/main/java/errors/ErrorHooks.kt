package errors

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.plugins.RxJavaPlugins

/**
 * Routes the errors RxJava cannot deliver (a stream already disposed or finished) to the handler,
 * instead of the default, which crashes the process.
 */
fun installHandler(handler: Consumer<in Throwable>) {
    RxJavaPlugins.setErrorHandler(handler)
}
