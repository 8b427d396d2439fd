/*
 * Default measure policy that measures each child with the incoming constraints and places it by
 * its own placement. The layout takes the largest child width and height, clamped to the
 * constraints.
 */
package ui.layout

import node.MeasurePolicy

object UndefinedIntrinsicsPolicy : MeasurePolicy("Undefined intrinsics block and it is required") {
    override fun measure(
        measureScope: MeasureScope,
        measurables: List<Measurable>,
        constraints: Long
    ): MeasureResult {

        // With no children, the layout takes the minimum width and height that the constraints
        // allow.
        return if (measurables.isEmpty()) {
            measureScope.layout(
                minWidth(constraints), minHeight(constraints),
                emptyMap(), placementBlock = {})
        } else if (measurables.size == 1) {
            // A single child skips the list allocation.
            val p = measurables[0].measure(constraints)
            measureScope.layout(
                constrainWidth(p.width, constraints),
                constrainHeight(p.height, constraints),
                emptyMap()
            ) {
                p.placeSingle()
            }
        } else {
            val placeables = ArrayList<Placeable>(measurables.size)
            for (i in measurables.indices)
                placeables.add(measurables[i].measure(constraints))
            var maxofWidth = 0
            var maxofHeight = 0
            for (placeable in placeables) {
                // Example: children of 30x50 and 80x20 give 80x50 before clamping.
                maxofWidth = maxOf(placeable.width, maxofWidth)
                maxofHeight = maxOf(placeable.height, maxofHeight)
            }
            measureScope.layout(
                constrainWidth(maxofWidth, constraints),
                constrainHeight(maxofHeight, constraints),
                emptyMap()
            ) {
                placeables.placeAll()
            }
        }
    }
}
