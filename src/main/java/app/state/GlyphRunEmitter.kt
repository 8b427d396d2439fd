/*
 * Scrolls a text field so that the glyph at the selection's far end is visible. The raw offset is
 * mapped into transformed-text coordinates through indexMap, and that glyph's bounding box is
 * chosen. painter is then asked to bring the box into view, and the call suspends until that
 * request returns.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.state

import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.foundation.relocation.BringIntoViewRequester
import app.state.TextDelegate
import app.state.i2_2
import app.state.j2_2
import app.state.r1_2
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.text.TextRange

internal class GlyphRunEmitter(
    private val painter: BringIntoViewRequester,
    private val textSource: TextFieldValue,
    private val layoutSource: i2_2,
    private val glyphTable: j2_2,
    private val indexMap: OffsetMapping,
) {
    suspend operator fun invoke() {
        val layout = layoutSource.a
        val glyphSet = glyphTable.a
        // selection.max is the larger of start and end, so a reversed selection 5..2 still gives
        // 5.
        val codec = textSource.selection.max

        val mappedIndex = indexMap.originalToTransformed(codec)
        // Past the end of the text: use the previous glyph, or a default-sized box when the text is empty.
        val run = if (mappedIndex >= glyphSet.layoutInput.text.length) {
            // Index 0 on empty text yields a box one unit wide, with its height taken from r1_2.a
            // computed from the style, density and font resolver.
            if (mappedIndex == 0) {
                val metrics = r1_2.a(layout.style, layout.density, layout.fontFamilyResolver, r1_2.a, 1)
                Rect(0f, 0f, 1f, metrics.height.toFloat())
            } else {
                // For example, with text length 4 and mapped index 4, the box of glyph 3 is used.
                glyphSet.getBoundingBox(mappedIndex - 1)
            }
        } else {
            glyphSet.getBoundingBox(mappedIndex)
        }
        painter.bringIntoView(run)
    }
}
