// Stands in for the view model of Stripe Financial Connections' Link verification pane
// (financial-connections 20.47.3 is not served). The verification service cannot be reached here,
// so the state stays as it starts.
package com.stripe.android.financialconnections.features.networkinglinkverification

import com.airbnb.mvrx.MavericksViewModel

class NetworkingLinkVerificationViewModel(initialState: NetworkingLinkVerificationState) :
    MavericksViewModel<NetworkingLinkVerificationState>(initialState)
