package app.ui2

import drawing.DrawCalls
import androidx.compose.ui.graphics.drawscope.DrawStyle as StrokeStyle
import androidx.compose.ui.graphics.Brush as FillBrush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope as NodeDrawScope

class DrawContentLambda(
    val painter: FillBrush,
    val tint: Long,
    val size: Long,
    val colorFilter: StrokeStyle
) :
    Function1<NodeDrawScope, Unit> {
    override fun invoke(p1: NodeDrawScope) {
        var painter = painter
        val tint = tint
        val size = size
        val colorFilter = colorFilter


        // Content is drawn first so the rectangle is painted over it, not under it.
        p1.drawContent()
        DrawCalls.drawRect(p1, painter, tint, size, 0.0f, colorFilter, 104)
    }
}
