// Stands in for the shared lambda singletons of Compose Foundation's lazy grid state: no prefetch info, and the state restorer.
package animation

import app.ui3.LazyGridStateHolder

object SharedLambdas {
    /** Gives no prefetch information. */
    val emptyProvider: () -> Any? = { null }

    /** Rebuilds a grid state from the first visible item index and its scroll offset. */
    val restore: (List<Int>) -> LazyGridStateHolder? = { LazyGridStateHolder(it[0], it[1]) }
}
