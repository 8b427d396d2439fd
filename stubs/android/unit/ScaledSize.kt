// Stands in for Compose UI Unit's DpSize as handed to the magnifier's size callback (boxed).
package unit

import androidx.compose.ui.unit.DpSize

class ScaledSize(val size: DpSize)
