// Stands in for AndroidX Navigation's back stack entries, controller and navOptions builders
// as the shrunk build reads them (fields that are internal or private in the library).
package app.navigation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph

/** One destination on the back stack, with its own lifecycle. */
class BackStackEntry(val destination: NavDestination) : LifecycleOwner {
    val registry = LifecycleRegistry(this)

    override val lifecycle: Lifecycle get() = registry
}

/** Holds the graph and the back stack. */
class NavigationController {
    var graph: NavGraph? = null
    val backStack = ArrayList<BackStackEntry>()

    fun currentDestination(): NavDestination? = backStack.lastOrNull()?.destination
}

/** The animations of a navigation; -1 leaves one unset. */
class AnimationBuilder {
    var enter = -1
    var exit = -1
    var popEnter = -1
    var popExit = -1
}

/** How to pop up to the target of a navigation. */
class PopUpToBuilder {
    var inclusive = false
    var saveState = false
}

/** The options of one navigation. */
class NavigationOptionsBuilder {
    /** The animations, as the options are built. */
    class Options {
        var enterAnim = -1
        var exitAnim = -1
        var popEnterAnim = -1
        var popExitAnim = -1
    }

    val builder = Options()
    var popUpToId = -1
    var inclusive = false
    var saveState = false
}
