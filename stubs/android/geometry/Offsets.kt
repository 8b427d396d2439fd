// Stands in for Compose UI Geometry's Offset accessors on the packed value (internal there): x in the high 32 bits, y in the low.
package geometry

object Offsets {
    /** The packed value of Offset.Unspecified: both coordinates NaN. */
    const val UNSPECIFIED = 0x7fc00000_7fc00000L

    fun getX(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

    fun getY(packed: Long): Float = Float.fromBits(packed.toInt())

    fun pack(x: Float, y: Float): Long =
        (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

    fun isSpecified(packed: Long): Boolean = packed != UNSPECIFIED
}
