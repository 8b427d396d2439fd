/*
 * Assigns the job scope to the target filter first, then runs the suspend value source on it.
 */
package app.connections

import coroutines.JobScope

class SecondValueUpdater(
    private val target: SuspendingInputFilter,
    private val valueSource: suspend (SuspendingInputFilter) -> Unit
) {
    suspend fun run(scope: JobScope) {
        val updater = this.target
        updater.launchScope = scope
        this.valueSource(updater)
    }
}
