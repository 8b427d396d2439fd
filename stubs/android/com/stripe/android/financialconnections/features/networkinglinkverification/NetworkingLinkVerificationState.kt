// Stands in for the state of Stripe Financial Connections' Link verification pane
// (financial-connections 20.47.3 is not served).
package com.stripe.android.financialconnections.features.networkinglinkverification

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import verification.VerificationPayload

data class NetworkingLinkVerificationState(
    val payload: Async<VerificationPayload> = Uninitialized,
    val confirmVerification: Async<Unit> = Uninitialized,
) : MavericksState
