// Stands in for the state and view model of Stripe Financial Connections' manual entry pane
// (financial-connections 20.47.3 is not served): the typed numbers and their errors, b being the account
// number; the view model's f sets the state.
package com.stripe.android.financialconnections.features.manualentry

import com.airbnb.mvrx.MavericksState

data class ManualEntryState(
    val routing: String? = null,
    val account: String? = null,
    val accountConfirm: String? = null,
    val routingError: Int? = null,
    val accountError: Int? = null,
    val accountConfirmError: Int? = null,
) : MavericksState {
    fun b(): String? = account
}

class ManualEntryViewModel {
    var state = ManualEntryState()

    fun f(reducer: (ManualEntryState) -> ManualEntryState) {
        state = reducer(state)
    }
}
