// Stands in for Compose UI Unit's IntSize equality on the packed value (internal there).
package unit

object PackedSize {
    fun isSame(a: Long, b: Long): Boolean = a == b
}
