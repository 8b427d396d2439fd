/*
 * Forwards every throwable it receives to the view model's onCloseFromErrorClick, so it can serve
 * wherever a Throwable callback is expected.
 */
package app.dordevik.ui

import com.stripe.android.financialconnections.presentation.FinancialConnectionsSheetNativeViewModel

class CloseErrorHandler(
    private val model: FinancialConnectionsSheetNativeViewModel,
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable): Unit = model.onCloseFromErrorClick(throwable)
}
