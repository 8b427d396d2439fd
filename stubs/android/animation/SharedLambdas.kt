// Stands in for shared lambda singletons that R8 merged into one class: those of Compose Foundation's lazy grid
// state (no prefetch info, the state restorer) and those of the navigation options (default animations, the step
// to a graph's start destination, the pop-up defaults).
package animation

import androidx.navigation.NavGraph
import app.navigation.AnimationBuilder
import app.navigation.PopUpToBuilder
import app.ui3.LazyGridStateHolder

object SharedLambdas {
    /** Gives no prefetch information. */
    val emptyProvider: () -> Any? = { null }

    /** Rebuilds a grid state from the first visible item index and its scroll offset. */
    val restore: (List<Int>) -> LazyGridStateHolder? = { LazyGridStateHolder(it[0], it[1]) }

    /** Fades the new destination in and the old one out. */
    val defaultAnimations: (AnimationBuilder) -> Unit = {
        it.enter = android.R.anim.fade_in
        it.exit = android.R.anim.fade_out
    }

    /** Steps from a graph to its start destination; other destinations end the walk. */
    val graphStartStep: (Any) -> Any? = {
        if (it is NavGraph) it.findNode(it.startDestinationId, true) else null
    }

    /** Keeps the state of the destinations popped. */
    val popUpToDefaults: (PopUpToBuilder) -> Unit = { it.saveState = true }
}
