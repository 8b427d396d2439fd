/*
 * Suspends while collecting the owner's settings flow into a SettingsAction with code 0.
 */
package ui.autofill

import sl.Handle

class LoadSettingsSuspend(
    val owner: CustomMap,
    val handle: Handle
) {
    suspend fun invoke() {
        owner.settingsFlow.collect(SettingsAction(handle, 0))
    }
}
