// Stands in for the R8-merged call to Mavericks' view model provider with its default arguments.
package com.solretix.auth

import com.airbnb.mvrx.InternalMavericksApi
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx.ViewModelContext

object m1_2 {
    @OptIn(InternalMavericksApi::class)
    @JvmStatic
    fun <VM : MavericksViewModel<S>, S : MavericksState> K(
        viewModelClass: Class<out VM>,
        stateClass: Class<out S>,
        viewModelContext: ViewModelContext,
        key: String,
    ): VM = MavericksViewModelProvider.get(viewModelClass, stateClass, viewModelContext, key)
}
