// Stands in for the R8-merged state reducers of Stripe Financial Connections' manual entry pane:
// kind 20 sets the error of the confirmed account number to [value].
package app.node

import com.stripe.android.financialconnections.features.manualentry.ManualEntryState

class StateReducer(val kind: Int, val value: Int?) : (ManualEntryState) -> ManualEntryState {
    override fun invoke(state: ManualEntryState): ManualEntryState = state.copy(accountConfirmError = value)
}
