// Stands in for the R8-merged helpers of Mavericks' Compose support: finding the hosting activity and
// fragment, and reading a view model's current state; also the privacy sandbox's outcome receiver helper.
package com.bumptech.glide

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.core.os.asOutcomeReceiver
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.withState

object e_2 {
    /** The activity a context belongs to, unwrapping context wrappers; null if there is none. */
    @JvmStatic
    fun q(context: Context): ComponentActivity? {
        var current: Context? = context
        while (current != null) {
            if (current is ComponentActivity) return current
            current = (current as? ContextWrapper)?.baseContext
        }
        return null
    }

    /** The fragment that holds the view, or null when the view is not in a fragment. */
    @JvmStatic
    fun u(view: View): Fragment? =
        try {
            FragmentManager.findFragment(view)
        } catch (e: IllegalStateException) {
            null
        }

    /** The view model's current state. */
    @JvmStatic
    fun <S : MavericksState> n(viewModel: MavericksViewModel<S>): State<S> = mutableStateOf(withState(viewModel) { it })

    /** A platform outcome receiver that resumes the continuation with the result or the error. */
    @JvmStatic
    fun <R, E : Throwable> f(continuation: kotlin.coroutines.Continuation<R>): android.os.OutcomeReceiver<R, E> =
        continuation.asOutcomeReceiver()
}
