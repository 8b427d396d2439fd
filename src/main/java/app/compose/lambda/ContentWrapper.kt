/*
 * Stores every argument of ContentComposable and calls it with them when invoked with a composer,
 * so the same call can be repeated later.
 */
package app.compose.lambda

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.ContentState
import app.state.ContentComposable
import kotlin.jvm.internal.Lambda

class ContentWrapper(val state: ContentState, val visible: Boolean,
                     val modifier: Modifier, val style: EnterTransition, val shape: ExitTransition,
                     val label: String, val content: Function3<*, *, *, *>, val changed: Int,
                     val defaults: Int) : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
    /**
     * The incoming flags are not read. The stored changed value is ORed with 1 and passed as is,
     * without updateChangedFlags.
     */
    override fun invoke(composer: Composer, flags: Int) {
        ContentComposable(state, visible, modifier, style, shape, label, content, composer, changed or 1, defaults)
    }
}
