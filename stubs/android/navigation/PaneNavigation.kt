// Stands in for the pane navigation of Stripe Financial Connections (not served): navigating
// records the pane on the manager, whose current pane is the last one navigated to.
package navigation

import com.stripe.android.financialconnections.model.FinancialConnectionsSessionManifest

object PaneNavigation {
    class Manager {
        var currentPane: FinancialConnectionsSessionManifest.Pane? = null
    }

    @JvmStatic
    fun navigateTo(manager: Manager, pane: FinancialConnectionsSessionManifest.Pane) {
        manager.currentPane = pane
    }
}
