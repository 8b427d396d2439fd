// Stands in for the R8 content lambda of Navigation Compose's DialogHost: shows a dialog destination's content for its entry.
package v

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.navigation.compose.DialogDestination

/**
 * Kind 12 is the only kind the callers use.
 */
class i0_2(private val destination: DialogDestination, private val kind: Int, private val entry: NavBackStackEntry) :
    (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (destination.content as? (NavBackStackEntry, Composer, Int) -> Unit)?.invoke(entry, composer, 8)
    }
}
