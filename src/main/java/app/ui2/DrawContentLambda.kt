/*
 * Draws the layout content and then a rectangle with painter over it, using the packed tint and
 * size values and the colorFilter style, so the rectangle always sits on top.
 */
package app.ui2

import drawing.DrawCalls
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

class DrawContentLambda(
    val painter: Brush,
    val tint: Long,
    val size: Long,
    val colorFilter: DrawStyle
) :
    Function1<ContentDrawScope, Unit> {
    override fun invoke(p1: ContentDrawScope) {
        var painter = painter
        val tint = tint
        val size = size
        val colorFilter = colorFilter


        p1.drawContent()
        DrawCalls.drawRect(p1, painter, tint, size, 0.0f, colorFilter, 104)
    }
}
