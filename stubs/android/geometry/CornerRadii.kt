// Stands in for Compose UI Geometry's CornerRadius on its packed value (internal there): x in the high 32 bits, y in the low.
package geometry

object CornerRadii {
    fun getX(packed: Long): Float = Offsets.getX(packed)

    /** Shrinks both radii by [value], never below zero, as a border's inner outline does. */
    fun shrink(packed: Long, value: Float): Long =
        Offsets.pack(maxOf(0f, Offsets.getX(packed) - value), maxOf(0f, Offsets.getY(packed) - value))
}
