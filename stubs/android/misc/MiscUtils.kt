// Stands in for Compose UI Unit's IntSize packing and IntSize.toSize() on packed values (internal there).
package misc

import geometry.Offsets

object MiscUtils {
    /** Packs a width and height in pixels: width in the high 32 bits, height in the low. */
    fun packSize(width: Int, height: Int): Long = (width.toLong() shl 32) or (height.toLong() and 0xffffffffL)

    /** Turns a packed integer size into a packed float size. */
    fun toDpOffset(intSize: Long): Long = Offsets.pack((intSize shr 32).toInt().toFloat(), intSize.toInt().toFloat())
}
