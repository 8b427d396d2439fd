package flow

import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.ensureActive

internal object PendingWorkLoop {

    // Hands one received message to the block for every pending count until none are left.
    suspend fun run(
        coroutineContext: CoroutineContext,
        pending: AtomicInteger,
        source: ReceiveChannel<Any?>,
        block: suspend (value: Any?) -> Unit
    ) {
        // A count of zero or less would decrement past zero and never break, so the loop would not
        // end.
        check(pending.get() > 0)

        while (true) {
            // Checked before each receive so cancellation stops the loop between messages.
            coroutineContext.ensureActive()
            block(source.receive())
            if (pending.decrementAndGet() == 0) break
        }
    }
}
