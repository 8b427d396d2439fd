package app.ui2

import drawing.DrawCalls
import drawing.DrawingStyle
import geometry.CornerRadii
import geometry.Sizes
import graphics.FillBrush
import nodes.NodeDrawScope

class BorderDrawLambda(
    val unbounded: Boolean,
    val borderPainter: FillBrush,
    val brush: Long,
    val borderWidth: Float,
    val borderWidthPx: Float,
    val drawIntSize: Long,
    val shape: Long,
    val shapeBorder: DrawingStyle,
) : Function1<NodeDrawScope, Unit> {
    override fun invoke(p1: NodeDrawScope) {

        val borderPainter = borderPainter
        val unbounded = unbounded
        val brush = brush
        val borderWidth = borderWidth
        val borderWidthPx = borderWidthPx
        val drawIntSize = drawIntSize
        val shape = shape
        val shapeBorder = shapeBorder



        p1.drawContent()
        if (unbounded) {
            // In the unbounded case the content is not clipped and the round rect is drawn with
            // zero offset and size arguments.
            DrawCalls.drawRoundRect(p1, borderPainter, 0L, 0L, brush, null, 246)
        } else if (CornerRadii.getX(brush) < borderWidth) {
            // These are the inner clip bounds. For a 100 px width and borderWidthPx 4, the clip
            // runs from 4 to 96.
            val width = Sizes.getWidth(p1.getSize()) - borderWidthPx
            val height = Sizes.getHeight(p1.getSize()) - borderWidthPx
            // Clip to the inner area, draw, then restore the canvas and size
            val drawContext = p1.canvasScope.drawContext
            val previousSize = drawContext.getSize()
            // This save is paired with the restore below. Drawing between them is limited to the
            // inner rectangle.
            drawContext.getCanvas().save()
            drawContext.transform.clipRect(borderWidthPx, borderWidthPx, width, height, 0)
            DrawCalls.drawRoundRect(p1, borderPainter, 0L, 0L, brush, null, 246)
            drawContext.getCanvas().restore()
            // The size read before clipping is written back, so later draws in this scope see the
            // original size.
            drawContext.setSize(previousSize)
        } else {
            val shrinkSize = com.bumptech.glide.e_2.V(borderWidth, brush)
            DrawCalls.drawRoundRect(p1, borderPainter, drawIntSize, shape, shrinkSize, shapeBorder, 208)
        }
    }
}
