/*
 * Composable pass-through that hands text, modifier, attributes, timeout, style, enabled flag,
 * alignment, line limit and click handler unchanged to RichText.
 */
package vm

import androidx.compose.runtime.Composable
import richtext.RichText
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import u1.y_2

@Composable
fun TextRenderer(text: String, colors: Modifier, attributes: Map<String, Any?>, timeoutMillis: Long, textStyle: TextStyle, isEnabled: Boolean, alignment: y_2?, maxLines: Int, onClick: () -> Unit) {
    RichText(text, colors, attributes, timeoutMillis, textStyle, isEnabled, alignment, maxLines, onClick)
}
