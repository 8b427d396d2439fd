// Stands in for the R8 outlined helpers of the shrunk build that the dispatcher calls: the closing step of
// generated toString methods and RxJava's observeOn(AndroidSchedulers.mainThread()) with its null check.
package app.dispatch

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single

object SharedHelpers {
    /** Appends a number and a closing character, and returns the text. */
    fun appendClosing(builder: StringBuilder, value: Int, end: Char): String =
        builder.append(value).append(end).toString()

    /** Observes [single] on the main thread; [message] names the expression for the null check. */
    fun <T : Any> observeOnMainThread(single: Single<T>, message: String): Single<T> =
        requireNotNull(single.observeOn(AndroidSchedulers.mainThread())) { message }
}
