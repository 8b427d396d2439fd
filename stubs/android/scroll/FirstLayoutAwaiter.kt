// Stands in for Compose Foundation's AwaitFirstLayoutModifier (internal there): lets scrolling wait for the first layout.
package scroll

import kotlinx.coroutines.CompletableDeferred

class FirstLayoutAwaiter {
    private val laidOut = CompletableDeferred<Unit>()

    /** Called once the first layout has happened. */
    fun onFirstLayout() {
        laidOut.complete(Unit)
    }

    suspend fun awaitFirstLayout() {
        laidOut.await()
    }
}
