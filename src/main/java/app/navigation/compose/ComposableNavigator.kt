package app.navigation.compose

import androidx.navigation.NavOptions as d0_2
import androidx.navigation.NavBackStackEntry as k_2
import androidx.navigation.Navigator.Name as n0_2
import androidx.navigation.Navigator as o0_2
import androidx.navigation.NavDestination as v_2

/**
 * Entries are handed over one at a time in list order; an empty list does nothing.
 */
@n0_2("composable")
class ComposableNavigator : o0_2<v_2>() {

    override fun createDestination(): v_2 = ComposableDestination(this, ComposableNavigatorSingletons.destinationContent)

    override fun navigate(entries: List<k_2>, navOptions: d0_2?, navigatorExtras: o0_2.Extras?) {
        entries.forEach { entry -> state.pushWithTransition(entry) }
    }

    override fun popBackStack(popUpTo: k_2, savedState: Boolean) {
        state.popWithTransition(popUpTo, savedState)
    }
}
