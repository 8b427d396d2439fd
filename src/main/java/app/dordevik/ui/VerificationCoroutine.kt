/*
 * Suspends while the payload's OTP element value flow, wrapped in a MappedFlow with argument 10,
 * is collected into a LookupConsumerCoroutine bound to the view model.
 */
package app.dordevik.ui

import com.stripe.android.financialconnections.features.networkingsavetolinkverification.NetworkingSaveToLinkVerificationViewModel
import coroutines.collectWith
import flows.MappedFlow

suspend fun verificationCoroutine(
    payload: Payload,
    viewModel: NetworkingSaveToLinkVerificationViewModel
) {
    MappedFlow(
        payload.otpElement.valueFlow(),
        10
    ).collectWith(LookupConsumerCoroutine(viewModel, null))
}
