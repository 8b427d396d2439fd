// Stands in for AndroidX Concurrent's CallbackToFutureAdapter.Completer, whose fields are package-private
// there: the future it completes, the tag, and the cancellation hook.
package app.concurrent

import com.google.common.util.concurrent.SettableFuture

class FutureCompleter {
    /** The future handed out, with the settable future it delegates to. */
    class CompleterFuture {
        val delegate: SettableFuture<Any?> = SettableFuture.create()
    }

    var attemptedSetting = false
    var future: CompleterFuture? = CompleterFuture()
    var tag: Any? = null
    var cancellation: Any? = null
}
