/*
 * Collects the owner's failure flow with a SettingsAction coded 1; if collection ends, it throws
 * w_2(12) and never returns normally.
 */
package ui.autofill

import sl.Handle

class ReportFailureSuspend(
    val owner: CustomMap,
    val handle: Handle
) {
    suspend fun invoke(): Nothing {
        owner.failureFlow.collect(SettingsAction(handle, 1))
        throw androidx.fragment.app.w_2(12)
    }
}
