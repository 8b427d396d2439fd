// Stands in for the remeasurement modifier of Compose Foundation's lazy grid state: asks the grid to measure again.
package app.ui3

import androidx.compose.ui.layout.Remeasurement

class RemeasurementModifier(private val state: LazyGridStateHolder) {
    var remeasurement: Remeasurement? = null

    fun forceRemeasure() {
        remeasurement?.forceRemeasure()
    }
}
