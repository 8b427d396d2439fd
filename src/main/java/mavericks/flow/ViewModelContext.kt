package mavericks.flow

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistry

/**
 * Gives a view model's setup access to its activity and related objects.
 */
abstract class ViewModelContext {
    abstract val activity: ComponentActivity

    abstract val state: Any?

    abstract val viewModelStoreOwner: ViewModelStoreOwner

    abstract val stateKeeper: SavedStateRegistry

    /** Returns [activity] cast to the caller's activity type. */
    @Suppress("UNCHECKED_CAST")
    fun <A : ComponentActivity> requireActivity(): A {
        // The cast is unchecked, so a wrong type argument fails only where the result is used.
        return activity as A
    }
}
