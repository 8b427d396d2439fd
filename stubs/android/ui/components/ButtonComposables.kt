// Stands in for Compose Material's IconButton as the shrunk build named it, called with the composer
// arguments already applied; no Compose compiler runs here, so it draws nothing.
package ui.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object ButtonComposables {
    @JvmStatic
    fun iconButton(onClick: () -> Unit, modifier: Modifier?, enabled: Boolean,
                   interactionSource: MutableInteractionSource?, content: Function2<Composer, Int, Any?>,
                   composer: Composer, changed: Int, defaults: Int) {
    }
}
