// Stands in for Compose Animation's ColumnScope.AnimatedVisibility(visible, modifier, enter, exit, label, content), called with the composer arguments.
package app.state

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.ContentState

/** Draws nothing: rendering is not rebuilt here. */
@Suppress("UNUSED_PARAMETER")
fun ContentComposable(
    state: ContentState, visible: Boolean, modifier: Modifier, enter: EnterTransition, exit: ExitTransition,
    label: String, content: Function3<*, *, *, *>, composer: Composer, changed: Int, defaults: Int
) {
}
