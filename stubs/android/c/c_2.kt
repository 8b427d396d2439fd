// Stands in for the R8-merged onDispose result of Navigation Compose's NavHost effect: stops the controller handling back presses.
package c

import androidx.compose.runtime.DisposableEffectResult
import androidx.navigation.NavHostController

/**
 * Kind 13 is the only kind the callers use.
 */
class c_2(private val kind: Int, private val host: NavHostController) : DisposableEffectResult {
    override fun dispose() {
        host.enableOnBackPressed(false)
    }
}
