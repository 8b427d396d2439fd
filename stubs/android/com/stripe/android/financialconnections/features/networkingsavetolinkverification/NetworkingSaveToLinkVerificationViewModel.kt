// Stands in for the view model of Stripe Financial Connections' "save to Link" verification pane
// (financial-connections 20.47.3 is not served). n is its navigation manager, which the pane's
// callbacks hand to the pane navigation; h says whether saving to Link succeeded.
package com.stripe.android.financialconnections.features.networkingsavetolinkverification

import kotlinx.coroutines.flow.MutableStateFlow
import navigation.PaneNavigation

class NetworkingSaveToLinkVerificationViewModel {
    @JvmField val n = PaneNavigation.Manager()
    @JvmField val h = MutableStateFlow<Boolean?>(null)

    companion object
}
