// Stands in for Compose Material's clickable Surface(onClick, modifier, enabled, shape, color, contentColor, border, elevation, interactionSource, content), called with the composer arguments.
package widgets

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

object Widgets {
    /** Draws nothing: rendering is not rebuilt here. */
    @Suppress("UNUSED_PARAMETER")
    fun clickableSurface(
        onClick: Function0<Any?>, modifier: Modifier, enabled: Boolean, shape: Shape, color: Long, contentColor: Long,
        border: BorderStroke?, elevation: Float, interactionSource: MutableInteractionSource,
        content: Function2<Any?, Any?, Any?>, composer: Composer, changed: Int, changed1: Int
    ) {
    }
}
