// Stands in for the view model of Stripe Financial Connections' sheet (financial-connections 20.47.3 is not
// served): i is its finishWithResult, which ends the sheet with a result.
package com.stripe.android.financialconnections

import app.sheet.SheetResult

class FinancialConnectionsSheetViewModel {
    var state = FinancialConnectionsSheetState()

    companion object {
        /** Ends the sheet of [viewModel], in [state], with [result]. */
        @JvmStatic
        fun i(viewModel: FinancialConnectionsSheetViewModel, state: FinancialConnectionsSheetState, result: SheetResult) {
            viewModel.state = state.copy(finishedWith = result)
        }
    }
}
