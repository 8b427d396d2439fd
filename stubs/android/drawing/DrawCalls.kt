// Stands in for the default-argument bridges of Compose UI Graphics' DrawScope.drawRect and drawRoundRect, with offsets and sizes packed in longs.
package drawing

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill

object DrawCalls {
    /**
     * Draws a rectangle. topLeft and size hold two floats each, x or width in the high 32 bits.
     * Bits of defaults mark the arguments left at their defaults: 2 topLeft, 4 size, 8 alpha,
     * 16 style.
     */
    fun drawRect(scope: DrawScope, brush: Brush, topLeft: Long, size: Long, alpha: Float, style: DrawStyle?, defaults: Int) {
        with(scope) {
            drawRect(
                brush = brush,
                topLeft = if (defaults and 2 != 0) Offset.Zero else Offset(high(topLeft), low(topLeft)),
                size = if (defaults and 4 != 0) this.size else Size(high(size), low(size)),
                alpha = if (defaults and 8 != 0) 1.0f else alpha,
                style = if (defaults and 16 != 0 || style == null) Fill else style
            )
        }
    }

    /**
     * Draws a rounded rectangle. topLeft, size and cornerRadius hold two floats each, x or width in
     * the high 32 bits. Bits of defaults mark the arguments left at their defaults: 2 topLeft, 4 size,
     * 8 cornerRadius, 16 alpha, 32 style.
     */
    fun drawRoundRect(scope: DrawScope, brush: Brush, topLeft: Long, size: Long, cornerRadius: Long, style: DrawStyle?, defaults: Int) {
        with(scope) {
            drawRoundRect(
                brush = brush,
                topLeft = if (defaults and 2 != 0) Offset.Zero else Offset(high(topLeft), low(topLeft)),
                size = if (defaults and 4 != 0) this.size else Size(high(size), low(size)),
                cornerRadius = if (defaults and 8 != 0) CornerRadius.Zero else CornerRadius(high(cornerRadius), low(cornerRadius)),
                style = if (defaults and 32 != 0 || style == null) Fill else style
            )
        }
    }

    private fun high(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

    private fun low(packed: Long): Float = Float.fromBits(packed.toInt())
}
