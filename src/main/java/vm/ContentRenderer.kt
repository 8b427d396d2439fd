/*
 * Composable that forwards every argument, in the same order, to AnnotatedInlineText; it adds no
 * state or logic, so each argument's meaning comes from that function.
 */
package vm

import androidx.compose.runtime.Composable
import richtext.AnnotatedInlineText
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.AnnotatedString

@Composable
fun ContentRenderer(config: AnnotatedString, timeoutMillis: Long, textStyle: TextStyle, colors: Modifier, extraAttributes: Map<String, Any?>, isEnabled: Boolean, maxLines: Int, minLines: Int, onChange: (TextLayoutResult) -> Unit, onSelect: (TextLayoutResult) -> Unit) {
    AnnotatedInlineText(config, timeoutMillis, textStyle, colors, extraAttributes, isEnabled, maxLines, minLines, onChange, onSelect)
}
