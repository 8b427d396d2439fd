// Stands in for Compose Foundation's LazyLayoutAnimation (internal there): the placement animation of one lazy item.
package app.ui3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.IntOffset

/**
 * Animates an item's offset towards [targetOffset], packed as x in the high and y in the low 32 bits.
 */
class PlacementAnimation(var targetOffset: Long) {
    val animatable = Animatable(IntOffset.Zero, IntOffset.VectorConverter)

    /** True while the item moves to its new place. */
    val inProgress = mutableStateOf(false)
}
