// Stands in for Stripe Financial Connections' rich text composable (financial-connections is not
// served, and no Compose compiler runs here), so it draws nothing.
package richtext

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import u1.y_2

@Composable
fun RichText(text: String, modifier: Modifier, attributes: Map<String, Any?>, timeoutMillis: Long, textStyle: TextStyle,
             isEnabled: Boolean, alignment: y_2?, maxLines: Int, onClick: () -> Unit) {
}
