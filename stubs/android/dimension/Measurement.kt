// Stands in for Compose UI Unit's IntOffset constructor on the packed value (internal there).
package dimension

import androidx.compose.ui.unit.IntOffset

/** Unpacks x from the high and y from the low 32 bits. */
fun Measurement(packed: Long): IntOffset = IntOffset((packed shr 32).toInt(), packed.toInt())
