/*
 * Draws the layout content first and then a round-rect border over it. When unbounded is true, the
 * round rect fills the full area. When the x corner value is smaller than borderWidth, the inner
 * rectangle is clipped out so only a band of borderWidthPx remains. Otherwise the corner value is
 * shrunk and the drawing uses the shapeBorder style.
 */
package app.ui2

import drawing.DrawCalls
import androidx.compose.ui.graphics.drawscope.DrawStyle
import geometry.CornerRadii
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

class BorderDrawLambda(
    val unbounded: Boolean,
    val borderPainter: Brush,
    val brush: Long,
    val borderWidth: Float,
    val borderWidthPx: Float,
    val drawIntSize: Long,
    val shape: Long,
    val shapeBorder: DrawStyle,
) : Function1<ContentDrawScope, Unit> {
    override fun invoke(p1: ContentDrawScope) {

        val borderPainter = borderPainter
        val unbounded = unbounded
        val brush = brush
        val borderWidth = borderWidth
        val borderWidthPx = borderWidthPx
        val drawIntSize = drawIntSize
        val shape = shape
        val shapeBorder = shapeBorder



        // The content goes first so that the border is painted on top of it.
        p1.drawContent()
        if (unbounded) {
            DrawCalls.drawRoundRect(p1, borderPainter, 0L, 0L, brush, null, 246)
        } else if (CornerRadii.getX(brush) < borderWidth) {
            // For a width of 100 and a borderWidthPx of 4, the clip removes 4 to 96, which leaves
            // a 4-pixel band on each side.
            val width = p1.size.width - borderWidthPx
            val height = p1.size.height - borderWidthPx
            // Clip out the inner area, draw, then restore the canvas and size
            val drawContext = p1.drawContext
            val previousSize = drawContext.size
            // This save is paired with the restore below. Drawing between them excludes the
            // inner rectangle.
            drawContext.canvas.save()
            drawContext.transform.clipRect(borderWidthPx, borderWidthPx, width, height, ClipOp.Difference)
            DrawCalls.drawRoundRect(p1, borderPainter, 0L, 0L, brush, null, 246)
            drawContext.canvas.restore()
            // Restoring the saved size makes sure later drawing is not left with a changed size.
            drawContext.size = previousSize
        } else {
            // The corner value is reduced by borderWidth and drawn with drawIntSize and shape as
            // its packed arguments.
            val shrinkSize = CornerRadii.shrink(brush, borderWidth)
            DrawCalls.drawRoundRect(p1, borderPainter, drawIntSize, shape, shrinkSize, shapeBorder, 208)
        }
    }
}
