// Stands in for Material's BottomSheetBehavior.BottomSheetCallback in the form the compiled-in bottom sheet code extends (layout, offset and state events of one sheet view).
package app.bottomsheet.insets

import android.view.View

/**
 * Told when the sheet is laid out, moves, or changes state.
 */
abstract class SheetCallback {
    open fun onLayout(view: View) {}

    abstract fun onOffsetChanged(view: View)

    abstract fun onStateChanged(view: View, state: Int)
}
