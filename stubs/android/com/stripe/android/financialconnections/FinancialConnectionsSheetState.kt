// Stands in for the state of Stripe Financial Connections' sheet (financial-connections 20.47.3 is not served).
package com.stripe.android.financialconnections

import app.sheet.SheetResult
import com.airbnb.mvrx.MavericksState

data class FinancialConnectionsSheetState(val finishedWith: SheetResult? = null) : MavericksState
