/*
 * Hands out the activity's saved-state registry, read from the activity afresh at every
 * invocation.
 */
package selmenix

import androidx.activity.ComponentActivity
import androidx.savedstate.SavedStateRegistry

class RegistryProvider(
    private val activity: ComponentActivity,
    private val variant: Int
) : () -> SavedStateRegistry {
    override fun invoke(): SavedStateRegistry {
        return activity.savedStateRegistry
    }
}
