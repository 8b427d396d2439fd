// Stands in for Compose Animation's Transition.AnimatedVisibility(visible, modifier, enter, exit, content), called with the composer arguments.
package app.state

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.animation.LayoutScope

/** Draws nothing: rendering is not rebuilt here. */
@Suppress("UNUSED_PARAMETER")
fun ContentRow(
    scope: LayoutScope, visible: Function1<*, *>, modifier: Modifier, enter: EnterTransition, exit: ExitTransition,
    content: Function3<*, *, *, *>, composer: Composer, changed: Int, defaults: Int
) {
}
