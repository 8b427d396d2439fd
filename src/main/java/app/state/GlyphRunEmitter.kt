package app.state

import app.dispatch.i0_2
import app.dispatch.v_2
import b0.e_2
import b0.g_2
import app.state.i2_2
import app.state.j2_2
import app.state.r1_2
import g2.i_2
import u1.c0_2
import y0.d_2

internal class GlyphRunEmitter(
    private val painter: e_2,
    private val textSource: i0_2,
    private val layoutSource: i2_2,
    private val glyphTable: j2_2,
    private val indexMap: v_2,
) {
    suspend operator fun invoke() {
        val layout = layoutSource.a
        val glyphSet = glyphTable.a
        val codec = c0_2.e(textSource.b)

        val mappedIndex = indexMap.h(codec)
        // Past the end of the text: use the previous glyph, or a default-sized box when the text is empty.
        val run = if (mappedIndex >= glyphSet.a.a.length) {
            // An empty text maps to index 0, giving a zero-origin box one unit wide.
            if (mappedIndex == 0) {
                val metrics = r1_2.a(layout.b, layout.g, layout.h, r1_2.a, 1)
                d_2(0f, 0f, 1f, i_2.b(metrics))
            } else {
                // mappedIndex is at least 1 here, so the index never goes negative.
                glyphSet.b(mappedIndex - 1)
            }
        } else {
            glyphSet.b(mappedIndex)
        }
        (painter as g_2).a(run)
    }
}
