// Stands in for AndroidX Navigation's destinations, back stack entries, controller and navOptions builders
// as the shrunk build reads them (fields that are internal or private in the library).
package app.navigation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

/** A place to navigate to, inside its [parent] graph. */
open class Destination(val id: Int) {
    var parent: DestinationGraph? = null
}

/** A destination holding other destinations, entered at [startDestinationId]. */
open class DestinationGraph(id: Int, var startDestinationId: Int) : Destination(id) {
    val nodes = ArrayList<Destination>()

    fun addDestination(node: Destination) {
        node.parent = this
        nodes.add(node)
    }

    /** Finds [resId] here, then, when [searchParents], in the enclosing graphs. */
    fun findNode(resId: Int, searchParents: Boolean): Destination? {
        if (resId == id) return this
        nodes.firstOrNull { it.id == resId }?.let { return it }
        return if (searchParents) parent?.findNode(resId, true) else null
    }
}

/** One destination on the back stack, with its own lifecycle. */
class BackStackEntry(val destination: Destination) : LifecycleOwner {
    val registry = LifecycleRegistry(this)

    override val lifecycle: Lifecycle get() = registry
}

/** Holds the graph and the back stack. */
class NavigationController {
    var graph: DestinationGraph? = null
    val backStack = ArrayList<BackStackEntry>()

    fun currentDestination(): Destination? = backStack.lastOrNull()?.destination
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
