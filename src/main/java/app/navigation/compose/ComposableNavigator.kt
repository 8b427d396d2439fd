/*
 * Handles destinations of type "composable", each created as a ComposableDestination holding the
 * shared content from ComposableNavigatorSingletons. Navigating pushes every entry onto the
 * navigator state with a transition, and popping removes entries up to popUpTo with a transition,
 * passing savedState along.
 */
package app.navigation.compose

import androidx.navigation.NavOptions
import androidx.navigation.NavBackStackEntry
import androidx.navigation.Navigator
import androidx.navigation.NavDestination

@Navigator.Name("composable")
class ComposableNavigator : Navigator<NavDestination>() {

    override fun createDestination(): NavDestination = ComposableDestination(this, ComposableNavigatorSingletons.destinationContent)

    override fun navigate(entries: List<NavBackStackEntry>, navOptions: NavOptions?, navigatorExtras: Navigator.Extras?) {
        entries.forEach { entry -> state.pushWithTransition(entry) }
    }

    override fun popBackStack(popUpTo: NavBackStackEntry, savedState: Boolean) {
        state.popWithTransition(popUpTo, savedState)
    }
}
