// Stands in for Compose Foundation's LazyVerticalGrid(columns, modifier, state, contentPadding, reverseLayout, verticalArrangement,
// horizontalArrangement, flingBehavior, userScrollEnabled, content) composable, called with the composer arguments.
package lazygrid

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui3.LazyGridStateHolder

object BorderStyle {
    /** Draws nothing: rendering is not rebuilt here. */
    @Suppress("UNUSED_PARAMETER")
    fun lazyVerticalGrid(
        columns: GridCells, modifier: Modifier, state: LazyGridStateHolder, contentPadding: PaddingValues,
        reverseLayout: Boolean, verticalArrangement: Arrangement.Vertical, horizontalArrangement: Arrangement.Horizontal,
        flingBehavior: FlingBehavior, userScrollEnabled: Boolean, content: Function1<Any?, Unit>, composer: Composer,
        changed: Int, defaults: Int
    ) {
    }
}
