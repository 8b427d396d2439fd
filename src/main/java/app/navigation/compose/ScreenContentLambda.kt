/*
 * Calls one composable with the stored host, graph, modifier and flags, passing the stored changed
 * value with bit 1 set. The composer's own changed argument is not forwarded.
 */
package app.navigation.compose

import androidx.navigation.NavHostController
import androidx.navigation.NavGraph
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class ScreenContentLambda(
    val host: NavHostController,
    val provider: NavGraph,
    val modifier: Modifier,
    val changed: Int,
    val flags: Int,
    val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        cl.i_2.p(host, provider, modifier, composer, this.changed or 1, flags)
    }
}
