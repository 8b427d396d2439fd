// Stands in for Navigation Compose's SaveableStateProvider(saveableStateHolder, content), called with the composer arguments.
package vc

import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaveableStateHolder

object a_2 {
    /** Runs the content directly; no state is saved for it. */
    fun L(holder: SaveableStateHolder, content: (Composer, Int) -> Unit, composer: Composer, changed: Int) {
        content(composer, changed)
    }
}
