// Stands in for the autofill component that ui/autofill/LoadSettingsSuspend.kt and ReportFailureSuspend.kt collect
// from, and for the merged collector they hand its flows to: renamed outside classes missing from the first commit.
package ui.autofill

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import sl.Handle

/** The component's flows of settings and of failures. */
interface CustomMap {
    val settingsFlow: Flow<Any?>

    val failureFlow: Flow<Any?>
}

/** Hands each value it collects to [handle]: as settings for kind 0, as a failure for any other kind. */
class SettingsAction(private val handle: Handle, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (kind == 0) handle.onSettings(value) else handle.onFailure(value)
    }
}
