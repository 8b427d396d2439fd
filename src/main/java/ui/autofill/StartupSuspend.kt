/*
 * Wraps the owner's startup flow in a CollectDispatcher coded 2, then suspends collecting it into
 * a SettingsCollector built from the context, owner and handle.
 */
package ui.autofill

import android.content.Context
import app.flow.CollectDispatcher
import field.SettingsCollector
import sl.Handle

class StartupSuspend(
    val owner: CustomMap,
    val context: Context,
    val handle: Handle
) {
    suspend operator fun invoke() {
        val channel = owner.startupFlow
        val gate = CollectDispatcher(channel, 2, owner)
        gate.collect(SettingsCollector(context, owner, handle, 1))
    }
}
