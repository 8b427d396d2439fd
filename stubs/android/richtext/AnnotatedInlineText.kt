// Stands in for Stripe Financial Connections' annotated text composable (financial-connections is
// not served, and no Compose compiler runs here), so it draws nothing.
package richtext

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle

@Composable
fun AnnotatedInlineText(text: AnnotatedString, timeoutMillis: Long, textStyle: TextStyle, modifier: Modifier,
                        extraAttributes: Map<String, Any?>, isEnabled: Boolean, maxLines: Int, minLines: Int,
                        onChange: (TextLayoutResult) -> Unit, onSelect: (TextLayoutResult) -> Unit) {
}
