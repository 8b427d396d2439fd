// Stands in for the R8 effect lambda of Navigation Compose's DialogHost: marks a dialog entry's transition complete when it leaves.
package a2

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.navigation.NavBackStackEntry
import app.navigation.compose.DialogNavigator

/**
 * Kind 7 is the only kind the callers use.
 */
class i_2(private val navigator: DialogNavigator, private val kind: Int, private val entry: NavBackStackEntry) :
    (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult =
        scope.onDispose { navigator.onTransitionComplete(entry) }
}
