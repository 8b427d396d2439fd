// Stands in for Stripe Financial Connections' annotated text composable (not served): there is no Compose
// compiler here, so it draws nothing.
package richtext

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import annotations.StringAnnotation
import textres.TextResource

@Composable
fun AnnotatedText(
    text: TextResource,
    onClickableTextClick: (String) -> Unit,
    defaultStyle: TextStyle,
    annotationStyles: Map<StringAnnotation, SpanStyle>,
) {}
