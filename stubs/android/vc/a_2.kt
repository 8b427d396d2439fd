// Stands in for Navigation Compose's NavBackStackEntry.LocalOwnersProvider and SaveableStateProvider, called with the composer arguments.
package vc

import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.navigation.NavBackStackEntry

object a_2 {
    /** Runs the content directly; no state is saved for it. */
    fun L(holder: SaveableStateHolder, content: (Composer, Int) -> Unit, composer: Composer, changed: Int) {
        content(composer, changed)
    }

    /** Provides nothing of the entry's own: runs the content directly. */
    fun J(entry: NavBackStackEntry, holder: SaveableStateHolder, content: (Composer, Int) -> Any?, composer: Composer, changed: Int) {
        content(composer, changed)
    }
}
