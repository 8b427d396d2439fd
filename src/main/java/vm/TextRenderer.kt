package vm

import androidx.compose.runtime.Composable
import richtext.RichText
import androidx.compose.ui.Modifier as l_2
import androidx.compose.ui.text.TextStyle as d0_2
import u1.y_2

/**
 * Arguments reach RichText unchanged and in the same order.
 */
@Composable
fun TextRenderer(text: String, colors: l_2, attributes: Map<String, Any?>, timeoutMillis: Long, textStyle: d0_2, isEnabled: Boolean, alignment: y_2?, maxLines: Int, onClick: () -> Unit) {
    RichText(text, colors, attributes, timeoutMillis, textStyle, isEnabled, alignment, maxLines, onClick)
}
