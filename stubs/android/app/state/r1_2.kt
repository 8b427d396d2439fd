// Stands in for Compose Foundation's computeSizeForDefaultText and its EmptyTextReplacement (internal there), under the obfuscated names.
package app.state

import androidx.compose.ui.text.Paragraph
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import kotlin.math.ceil

object r1_2 {
    /** The text measured when a field is empty: ten capital H. */
    val a: String = "H".repeat(10)

    /** The size that [text] takes in [style] on at most [maxLines] lines. */
    fun a(style: TextStyle, density: Density, fontFamilyResolver: FontFamily.Resolver, text: String, maxLines: Int): IntSize {
        val paragraph = Paragraph(
            text = text,
            style = style,
            constraints = Constraints(),
            density = density,
            fontFamilyResolver = fontFamilyResolver,
            maxLines = maxLines
        )
        return IntSize(ceil(paragraph.minIntrinsicWidth).toInt(), ceil(paragraph.height).toInt())
    }
}
