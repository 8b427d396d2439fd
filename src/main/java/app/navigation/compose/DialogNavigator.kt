/*
 * Handles destinations of type "dialog", each created as a DialogDestination with the shared
 * content from DialogNavigatorSingletons. Entries are pushed without a transition but popped with
 * one, and onTransitionComplete later marks that transition complete for the entry.
 */
package app.navigation.compose

import androidx.navigation.NavOptions
import androidx.navigation.NavBackStackEntry
import androidx.navigation.Navigator
import androidx.navigation.NavDestination

@Navigator.Name("dialog")
class DialogNavigator : Navigator<NavDestination>() {

    override fun createDestination(): NavDestination = DialogDestination(this, DialogNavigatorSingletons.destinationContent)

    override fun navigate(entries: List<NavBackStackEntry>, navOptions: NavOptions?, navigatorExtras: Navigator.Extras?) {
        entries.forEach { entry -> state.push(entry) }
    }

    override fun popBackStack(popUpTo: NavBackStackEntry, savedState: Boolean) {
        state.popWithTransition(popUpTo, savedState)
    }

    /** Marks the entry's dialog transition complete once its dialog has left the composition. */
    fun onTransitionComplete(entry: NavBackStackEntry) {
        state.markTransitionComplete(entry)
    }
}
