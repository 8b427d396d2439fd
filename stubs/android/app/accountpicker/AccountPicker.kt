// Stands in for the account picker pieces of Stripe Financial Connections (not served at 20.47.3): the
// loaded payload with its selection mode, and the reducers that change the selected accounts.
package app.accountpicker

import app.accounts.LinkedAccount
import com.stripe.android.financialconnections.features.accountpicker.AccountPickerState

/** How accounts are chosen. */
enum class SelectionMode { RADIO, CHECKBOXES }

/** What the picker shows. */
data class AccountPickerPayload(val accounts: List<LinkedAccount>, val selectionMode: SelectionMode)

/**
 * Changes the selection for [account]: kind 0 selects it alone, 1 removes it, 2 adds it.
 */
class AccountSelectionUpdate(val account: LinkedAccount, val kind: Int) : (AccountPickerState) -> AccountPickerState {
    override fun invoke(state: AccountPickerState): AccountPickerState = when (kind) {
        0 -> state.copy(selectedIds = setOf(account.id))
        1 -> state.copy(selectedIds = state.selectedIds - account.id)
        else -> state.copy(selectedIds = state.selectedIds + account.id)
    }
}
