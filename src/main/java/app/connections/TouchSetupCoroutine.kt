/*
 * Creates a TouchEventCollector with the same dispatcher flag and view, then runs its collect loop
 * inside the filter's event-await scope.
 */
package app.connections

class TouchSetupCoroutine(
    private val useMainDispatcher: Boolean,
    private val composeView: PaymentFragment,
    key: InputKey?
) {
    suspend fun run(inputScope: InputScope) {
        val coroutine = TouchEventCollector(this.useMainDispatcher, this.composeView, null)
        (inputScope as SuspendingInputFilter).awaitEventScope { coroutine.collect(this) }
    }
}
