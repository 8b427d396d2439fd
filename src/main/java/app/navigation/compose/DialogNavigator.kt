package app.navigation.compose

import androidx.navigation.NavOptions as d0_2
import androidx.navigation.NavBackStackEntry as k_2
import androidx.navigation.Navigator.Name as n0_2
import androidx.navigation.Navigator as o0_2
import androidx.navigation.NavDestination as v_2

@n0_2("dialog")
class DialogNavigator : o0_2<v_2>() {

    override fun createDestination(): v_2 = DialogDestination(this, DialogNavigatorSingletons.destinationContent)

    override fun navigate(entries: List<k_2>, navOptions: d0_2?, navigatorExtras: o0_2.Extras?) {
        // Unlike ComposableNavigator, each entry goes to g rather than h. Popping works the same
        // way.
        entries.forEach { entry -> state.push(entry) }
    }

    override fun popBackStack(popUpTo: k_2, savedState: Boolean) {
        state.popWithTransition(popUpTo, savedState)
    }

    /** Marks the entry's dialog transition complete once its dialog has left the composition. */
    fun onTransitionComplete(entry: k_2) {
        state.markTransitionComplete(entry)
    }
}
