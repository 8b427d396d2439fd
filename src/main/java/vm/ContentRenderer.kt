package vm

import androidx.compose.runtime.Composable
import richtext.AnnotatedInlineText
import androidx.compose.ui.Modifier as l_2
import androidx.compose.ui.text.TextLayoutResult as b0_2
import androidx.compose.ui.text.TextStyle as d0_2
import androidx.compose.ui.text.AnnotatedString as f_2

/**
 * Forwards every argument to AnnotatedInlineText unchanged and in the same order.
 */
@Composable
fun ContentRenderer(config: f_2, timeoutMillis: Long, textStyle: d0_2, colors: l_2, extraAttributes: Map<String, Any?>, isEnabled: Boolean, maxLines: Int, minLines: Int, onChange: (b0_2) -> Unit, onSelect: (b0_2) -> Unit) {
    AnnotatedInlineText(config, timeoutMillis, textStyle, colors, extraAttributes, isEnabled, maxLines, minLines, onChange, onSelect)
}
