/*
 * Exposes a verification state's payload Async as a standalone getter, so callers can select that
 * property.
 */
package app.dordevik.ui

import com.airbnb.mvrx.Async
import com.stripe.android.financialconnections.features.networkingsavetolinkverification.NetworkingSaveToLinkVerificationState

object PayloadProperty {
    fun get(
        state: NetworkingSaveToLinkVerificationState
    ): Async<*> = state.payload
}
