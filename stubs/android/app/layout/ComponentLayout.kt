// Stands in for Compose Animation's Transition.AnimatedContent(modifier, transitionSpec, contentAlignment, contentKey, content), called with the composer arguments.
package app.layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.animation.LayoutScope

/** Draws nothing: rendering is not rebuilt here. */
@Suppress("UNUSED_PARAMETER")
fun ComponentLayout(
    scope: LayoutScope, modifier: Modifier, transitionSpec: Function1<*, *>, contentAlignment: Alignment,
    contentKey: Function1<*, *>, content: Function4<*, *, *, *, *>, composer: Composer, changed: Int, defaults: Int
) {
}
