// Stands in for Compose UI's MeasureResult: a layout's size, alignment lines and placement block.
package ui.layout

class MeasureResult(
    val width: Int,
    val height: Int,
    val alignmentLines: Map<Any, Int>,
    private val placementBlock: PlacementScope.() -> Unit
) {
    fun placeChildren() {
        PlacementScope().placementBlock()
    }
}
