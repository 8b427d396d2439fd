// Stands in for Compose UI's Constraints read from their packed value (internal there). Here each bound takes 16 bits:
// minWidth bits 0-15, maxWidth 16-31, minHeight 32-47, maxHeight 48-63, with 0xFFFF meaning no upper bound.
package ui.layout

private const val UNBOUNDED = 0xFFFF

fun minWidth(constraints: Long): Int = (constraints and 0xFFFF).toInt()

fun maxWidth(constraints: Long): Int = ((constraints shr 16) and 0xFFFF).toInt().let { if (it == UNBOUNDED) Int.MAX_VALUE else it }

fun minHeight(constraints: Long): Int = ((constraints shr 32) and 0xFFFF).toInt()

fun maxHeight(constraints: Long): Int = ((constraints shr 48) and 0xFFFF).toInt().let { if (it == UNBOUNDED) Int.MAX_VALUE else it }

/** Clamps [width] between the constraints' minimum and maximum width. */
fun constrainWidth(width: Int, constraints: Long): Int = width.coerceIn(minWidth(constraints), maxWidth(constraints))

/** Clamps [height] between the constraints' minimum and maximum height. */
fun constrainHeight(height: Int, constraints: Long): Int = height.coerceIn(minHeight(constraints), maxHeight(constraints))
