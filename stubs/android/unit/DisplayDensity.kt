// Stands in for Compose UI Unit's Density as the magnifier uses it, on packed sizes.
package unit

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpSize
import geometry.Offsets

class DisplayDensity(val density: Density) {
    /** Converts a packed size in pixels (width high, height low) to a size in dp. */
    fun toDpSize(size: Long): DpSize = with(density) { Size(Offsets.getX(size), Offsets.getY(size)).toDpSize() }
}
