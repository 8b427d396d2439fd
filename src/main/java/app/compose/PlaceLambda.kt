/*
 * Places one `Placeable` inside a `PlacementScope`, either at a fixed position or centred in an
 * outer box. Which constructor is used selects the mode.
 */
package app.compose

import androidx.compose.ui.layout.Placeable
import kotlin.jvm.internal.Lambda
import kotlin.math.roundToInt

/**
 * Both public constructors take the same types and differ only in argument order; that order alone
 * decides the mode.
 */
class PlaceLambda private constructor(
    val order: Int,
    val outerWidth: Int,
    val placeable: Placeable,
    val outerHeight: Int
) : Lambda<Unit>(1), (Placeable.PlacementScope) -> Unit {

    /** Centres the placeable within the given width and height. */
    constructor(outerWidth: Int, placeable: Placeable, outerHeight: Int) : this(1, outerWidth, placeable, outerHeight)

    /** Places the placeable at the given x and y. */
    constructor(placeable: Placeable, outerWidth: Int, outerHeight: Int) : this(0, outerWidth, placeable, outerHeight)

    fun place(p1: Placeable.PlacementScope) {
        with(p1) {
            // Order 0 uses the two outer values as x and y. Otherwise the placeable is centred:
            // outer 100 and width 41 give 29.5, which rounds to 30, and a placeable larger than
            // the box gets a negative offset.
            when (order) {
                0 -> placeable.place(outerWidth, outerHeight, 0f)
                else -> placeable.place(
                    ((outerWidth - placeable.width) / 2.0f).roundToInt(),
                    ((outerHeight - placeable.height) / 2.0f).roundToInt(),
                    0f
                )
            }
        }
    }

    override fun invoke(p1: Placeable.PlacementScope) {
        return place(p1)
    }
}
