// Stands in for Compose UI's LayoutNode.NoIntrinsicsMeasurePolicy (internal there): a measure policy with no intrinsic sizes,
// whose error message says so when one is asked for.
package node

import ui.layout.MeasureResult
import ui.layout.MeasureScope
import ui.layout.Measurable

abstract class MeasurePolicy(val error: String) {
    abstract fun measure(measureScope: MeasureScope, measurables: List<Measurable>, constraints: Long): MeasureResult
}
