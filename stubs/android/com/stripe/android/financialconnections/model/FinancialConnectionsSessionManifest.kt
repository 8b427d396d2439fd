// Stands in for the session manifest of Stripe Financial Connections (financial-connections 20.47.3
// is not served); only its pane names are used.
package com.stripe.android.financialconnections.model

class FinancialConnectionsSessionManifest {
    enum class Pane {
        SUCCESS,
    }
}
