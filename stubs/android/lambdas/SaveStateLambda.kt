// Stands in for the save lambda of Compose Foundation's lazy grid state saver.
package lambdas

import androidx.compose.runtime.saveable.SaverScope
import app.ui3.LazyGridStateHolder

/**
 * Saves a grid state as its first visible item index and scroll offset.
 */
object SaveStateLambda {
    val instance: SaverScope.(LazyGridStateHolder) -> List<Int> = {
        listOf(it.scrollPosition.index, it.scrollPosition.scrollOffset())
    }
}
