/*
 * Exposes a verification state's confirmVerification Async as a standalone getter, so callers can
 * select that property without a lambda.
 */
package app.dordevik.ui

import com.airbnb.mvrx.Async
import com.stripe.android.financialconnections.features.networkingsavetolinkverification.NetworkingSaveToLinkVerificationState

object ConfirmVerificationProperty {
    fun get(
        state: NetworkingSaveToLinkVerificationState
    ): Async<*> = state.confirmVerification
}
