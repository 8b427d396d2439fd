// Stands in for Compose UI Geometry's Offset as a boxed packed value (its packed constructor is internal there).
package geometry

class OffsetValue(val packed: Long) {
    companion object {
        val unspecified: Long = Offsets.UNSPECIFIED

        /** Adds two packed offsets coordinate by coordinate. */
        fun plus(a: Long, b: Long): Long =
            Offsets.pack(Offsets.getX(a) + Offsets.getX(b), Offsets.getY(a) + Offsets.getY(b))
    }
}
