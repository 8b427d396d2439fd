package selmenix

import androidx.activity.ComponentActivity
import androidx.savedstate.SavedStateRegistry as c_2

class RegistryProvider(
    private val activity: ComponentActivity,
    private val variant: Int
) : () -> c_2 {
    /**
     * Calls j() on every call, so the result follows the activity's current value.
     */
    override fun invoke(): c_2 {
        return activity.savedStateRegistry
    }
}
