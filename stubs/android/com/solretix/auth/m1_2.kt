// Stands in for a class that R8 merged from several libraries, under the name it kept: the call to Mavericks' view
// model provider with its default arguments, the callback that GooglePayCoroutine hands to Stripe's
// createPaymentMethod, and a step of a DataStore flow (DataStore is not in the build).
package com.solretix.auth

import com.airbnb.mvrx.InternalMavericksApi
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx.ViewModelContext
import com.stripe.android.ApiResultCallback
import com.stripe.android.model.PaymentMethod
import kotlin.coroutines.Continuation

/**
 * As a callback it keeps no result: the coroutine that hands it on goes on with a confirmation of its own.
 */
class m1_2 : ApiResultCallback<PaymentMethod> {
    override fun onSuccess(result: PaymentMethod) {
    }

    override fun onError(e: Exception) {
    }

    companion object {
        @OptIn(InternalMavericksApi::class)
        @JvmStatic
        fun <VM : MavericksViewModel<S>, S : MavericksState> K(
            viewModelClass: Class<out VM>,
            stateClass: Class<out S>,
            viewModelContext: ViewModelContext,
            key: String,
        ): VM = MavericksViewModelProvider.get(viewModelClass, stateClass, viewModelContext, key)

        /** The flow step that a flow.ContinuationP frame resumes; its body is missing from the first commit. */
        @JvmStatic
        fun p(store: m1_2, key: Any?, value: Any?, continuation: Continuation<*>): Any? =
            throw IllegalStateException("The flow step of $store is not in this build")
    }
}
