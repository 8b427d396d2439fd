// Stands in for the Java-callable helpers of Compose's Color value class, whose own members carry
// mangled names that Java cannot call: stability flag, white, text form and equality of packed
// colour values.
package graphics

import androidx.compose.ui.graphics.Color

object ColorValue {
    @JvmField val stability: Int = 0
    @JvmField val base: Long = Color.White.value.toLong()

    @JvmStatic
    fun format(color: Long): String = Color(color.toULong()).toString()

    @JvmStatic
    fun same(first: Long, second: Long): Boolean = Color(first.toULong()) == Color(second.toULong())
}
