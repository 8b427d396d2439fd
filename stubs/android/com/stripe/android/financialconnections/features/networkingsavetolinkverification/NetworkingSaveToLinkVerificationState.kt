// Stands in for the state of Stripe Financial Connections' "save to Link" verification pane
// (financial-connections 20.47.3 is not served). Holds the two async values its readers use.
package com.stripe.android.financialconnections.features.networkingsavetolinkverification

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Uninitialized

data class NetworkingSaveToLinkVerificationState(
    val payload: Async<*> = Uninitialized,
    val confirmVerification: Async<*> = Uninitialized,
)
