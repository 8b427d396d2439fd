/*
 * Binds the coroutine scope to the target filter before running the suspend value source against
 * that same filter.
 */
package app.connections

import kotlinx.coroutines.CoroutineScope

class InitialValueUpdater(
    private val target: SuspendingInputFilter,
    private val valueSource: suspend (SuspendingInputFilter) -> Unit
) {
    suspend fun run(scope: CoroutineScope) {
        val updater = this.target
        updater.launchScope = scope
        this.valueSource(updater)
    }
}
