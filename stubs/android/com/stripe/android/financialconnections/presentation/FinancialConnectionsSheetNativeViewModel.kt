// Stands in for the host view model of Stripe Financial Connections' native sheet
// (financial-connections 20.47.3 is not served). The bank-linking service cannot be reached here,
// so closing after an error only keeps the error that closed the sheet.
package com.stripe.android.financialconnections.presentation

class FinancialConnectionsSheetNativeViewModel {
    var closeError: Throwable? = null
        private set

    fun onCloseFromErrorClick(error: Throwable) {
        closeError = error
    }

    var closed = false
        private set

    /** Closes the sheet from a pane's close button. */
    fun onBack() {
        closed = true
    }

    /** Closes the sheet from a pane's error screen. */
    fun onAction(error: Throwable) = onCloseFromErrorClick(error)
}
