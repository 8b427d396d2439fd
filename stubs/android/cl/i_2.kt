// Stands in for Navigation Compose's NavHost(navController, graph, modifier) composable, called with the composer arguments.
package cl

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraph
import androidx.navigation.NavHostController

object i_2 {
    /** Sets the graph on the controller; nothing is drawn. */
    fun p(host: NavHostController, graph: NavGraph, modifier: Modifier, composer: Composer, changed: Int, defaults: Int) {
        host.graph = graph
    }
}
