/*
 * Runs a pointer-event loop inside an await scope, reading the main or initial pass as chosen at
 * construction. Events of type 5, and type 2 events whose first change lies out of bounds, are
 * passed over. Every other event runs the platform-view branch.
 */
package app.connections

import androidx.compose.ui.platform.t_2
import checks.NullChecks
import geometry.Sizes
import pointer.PointerChanges

class TouchEventCollector(
    private val useMainDispatcher: Boolean,
    private val composeView: PaymentFragment,
    key: InputKey?
) {
    suspend fun collect(scope: EventAwaitScope) {
        val tuple = if (this.useMainDispatcher) {
            EventPass.Main
        } else {
            EventPass.Initial
        }
        // The first event is awaited before the loop and each pass awaits the next one at its end,
        // so the loop has no exit of its own.
        var event = scope.awaitEvent(tuple)
        while (true) {
            val isDone = event.type == 2 && PointerChanges.isOutOfBounds(event.changes[0], scope.owner.boundsSize, Sizes.EMPTY)
            val isUp = event.type == 5
            if (!isDone && !isUp) {
                val platformView = composeView as t_2
                NullChecks.checkParameter("value", null)
                platformView.a.javaClass
            }
            event = scope.awaitEvent(tuple)
        }
    }
}
