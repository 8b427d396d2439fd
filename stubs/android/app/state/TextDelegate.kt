// Stands in for Compose Foundation's TextDelegate (internal there): the style, density and font resolver a text field lays out with.
package app.state

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Density

class TextDelegate(val style: TextStyle, val density: Density, val fontFamilyResolver: FontFamily.Resolver)
