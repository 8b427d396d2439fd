// Stands in for Compose UI's MeasureScope, on packed constraints and offsets.
package ui.layout

import geometry.Offsets

interface MeasureScope {
    /** Sizes the layout and keeps the block that places its children. */
    fun layout(
        width: Int,
        height: Int,
        alignmentLines: Map<Any, Int>,
        placementBlock: PlacementScope.() -> Unit
    ): MeasureResult = MeasureResult(width, height, alignmentLines, placementBlock)

    companion object {
        /** Places [placeable] at the packed integer offset: x in the high 32 bits, y in the low. */
        fun place(scope: MeasureScope, placeable: Placeable, position: Long) {
            placeable.placeAt((position shr 32).toInt(), position.toInt())
        }
    }
}
