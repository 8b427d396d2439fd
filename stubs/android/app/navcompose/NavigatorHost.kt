// Stands in for Navigation Compose's ComposeNavigator: it is told when an entry's transition is over.
package app.navcompose

import app.navigation.BackStackEntry

class NavigatorHost {
    /** Entries whose transition is over. */
    val completed = ArrayList<BackStackEntry>()

    fun onTransitionComplete(entry: BackStackEntry) {
        completed.add(entry)
    }
}
