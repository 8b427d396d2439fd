// Stands in for Compose UI's LayoutNode.NoIntrinsicsMeasurePolicy (internal there): a measure policy that has no intrinsic sizes.
package node

import ui.layout.MeasureResult
import ui.layout.MeasureScope
import ui.layout.Measurable

abstract class MeasurePolicy(val error: String) {
    abstract fun measure(measureScope: MeasureScope, measurables: List<Measurable>, constraints: Long): MeasureResult

    fun minIntrinsicWidth(measurables: List<Measurable>, height: Int): Int = throw IllegalStateException(error)

    fun minIntrinsicHeight(measurables: List<Measurable>, width: Int): Int = throw IllegalStateException(error)
}
