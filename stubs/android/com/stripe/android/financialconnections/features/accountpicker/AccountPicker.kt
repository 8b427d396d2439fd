// Stands in for the state and view model of Stripe Financial Connections' account picker pane
// (financial-connections 20.47.3 is not served): d is the loaded payload, f the ids of the selected
// accounts; the view model's f sets the state and k is its logger.
package com.stripe.android.financialconnections.features.accountpicker

import app.accountpicker.AccountPickerPayload
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import com.stripe.android.core.Logger

data class AccountPickerState(
    val payload: Async<AccountPickerPayload> = Uninitialized,
    val selectedIds: Set<String> = emptySet(),
    val isLoading: Boolean = false,
    val cursor: Any? = null,
) : MavericksState {
    fun d(): Async<AccountPickerPayload> = payload

    fun f(): Set<String> = selectedIds
}

class AccountPickerViewModel(@JvmField val k: Logger) {
    var state = AccountPickerState()

    fun f(reducer: (AccountPickerState) -> AccountPickerState) {
        state = reducer(state)
    }
}
