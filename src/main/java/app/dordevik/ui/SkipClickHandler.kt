/*
 * Handles a skip click by asking PaneNavigation to navigate to the SUCCESS pane, passing the view
 * model's n as the first argument. No state is read or changed beyond that call.
 */
package app.dordevik.ui

import com.stripe.android.financialconnections.features.networkingsavetolinkverification.NetworkingSaveToLinkVerificationViewModel
import com.stripe.android.financialconnections.model.FinancialConnectionsSessionManifest
import navigation.PaneNavigation

class SkipClickHandler(
    private val model: NetworkingSaveToLinkVerificationViewModel
) : () -> Unit {
    override fun invoke() {
        PaneNavigation.navigateTo(
            model.n,
            FinancialConnectionsSessionManifest.Pane.SUCCESS
        )
    }
}
