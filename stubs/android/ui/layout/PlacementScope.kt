// Stands in for Compose UI's Placeable.PlacementScope: places measured children.
package ui.layout

open class PlacementScope {
    /** Places a single child at the top left corner. */
    fun Placeable.placeSingle() {
        placeAt(0, 0)
    }

    /** Places every child at the top left corner, one over the other. */
    fun List<Placeable>.placeAll() {
        forEach { it.placeAt(0, 0) }
    }
}
