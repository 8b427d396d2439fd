/*
 * Serves two unrelated callbacks behind one Function2, chosen by mode and using three captured
 * values whose meaning depends on the mode. Mode 0 works out horizontal cell boundaries for a
 * two-column grid from the incoming density and constraints. Any other mode composes a sheet
 * layout from a nav controller, an activity and header info. Callers must pass the argument types
 * that match the mode, or the casts fail.
 */
package app.ui3

import app.compose.PaddingValues
import app.compose.SpacedArrangement
import com.stripe.android.paymentsheet.addresselement.AddressElementActivity
import common.ControllerCallback
import dimension.Constraints
import dimension.Density
import dimension.LayoutDirection
import app.ui2.ComposeMultiLambda
import handlers.StateCallback
import java.util.ArrayList
import navigation.NavController
import runtime.Composer
import runtime.ComposerImpl
import sheets.Virtual2FHud
import sheetstate.TextInputHeaderInfo
import support.ComposeSupport

class GridSpanOrContent(
    val mode: Int,
    val paddingOrController: Any,
    val cellsOrActivity: Any,
    val arrangementOrSheetState: Any,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (mode) {
            0 -> {
                // The Constraints wrapper is unpacked to its raw Long before the cells are
                // measured.
                return calculateCellOffsets(p1 as Density, (p2 as Constraints).value)
            }
            else -> {
                showContent(p1 as Composer, (p2 as Number).toInt())
                return Unit
            }
        }
    }

    fun calculateCellOffsets(lazyGridScope: Density, i: Long): List<Int> {
        val mainAxisAvailableSize = Constraints.maxWidth(i)
        // An unbounded width cannot be divided into cells, so it is rejected.
        if (mainAxisAvailableSize == Integer.MAX_VALUE) {
            throw IllegalArgumentException("LazyVerticalGrid's width should be bound by parent.".toString())
        }
        val padding = paddingOrController as PaddingValues
        val startPadding = ComposeSupport.calculateStartPadding(padding, LayoutDirection.Ltr)
        val horizontalPadding = ComposeSupport.calculateEndPadding(padding, LayoutDirection.Ltr) + startPadding
        // The start and end paddings are both resolved for left-to-right layout, summed, and
        // rounded to pixels before being subtracted from the maximum width.
        val sizeAvailableForCells = Constraints.maxWidth(i) - lazyGridScope.roundToPx(horizontalPadding)
        val gridCells = cellsOrActivity as AlertView
        val spacing = lazyGridScope.roundToPx((arrangementOrSheetState as SpacedArrangement).spacing())
        // This cast only checks the type; the column count below is fixed at two and is not read
        // from it.
        gridCells as FixedCells
        // Two cells share the width; leftover pixels go to the first cells
        val usableSize = sizeAvailableForCells - spacing * 1
        // With 969 px available and 8 px spacing, usable is 961, cellSize is 480 and remainder is
        // 1, so the sizes are [481, 480].
        val cellSize = usableSize / 2
        val remainder = usableSize % 2
        val sizes = ArrayList<Int>(2)
        for (index in 0 until 2) {
            sizes.add((if (index < remainder) 1 else 0) + cellSize)
        }
        // Running sums of the cell sizes
        val offsets = sizes.toMutableList()
        // Continuing the example, the offsets become [481, 961]. Each entry is the end of a cell,
        // and the spacing is not included.
        for (index in 1 until offsets.size) {
            val current = offsets[index]
            offsets[index] = offsets[index - 1] + current
        }
        return offsets
    }

    fun showContent(composer: Composer, i: Int) {
        // The content is skipped only when the masked bits equal 2, meaning nothing has changed,
        // and the composer is skipping.
        if ((i and 0xb) == 2 && (composer as ComposerImpl).isSkipping()) {
            (composer as ComposerImpl).skipToGroupEnd()
        } else {
            val navController = paddingOrController as NavController
            val controllerCallback = ControllerCallback(0, navController)
            val activity = cellsOrActivity as AddressElementActivity
            val stateCallback = StateCallback(4, AddressElementActivity.B(activity).d)
            // The composable lambda wraps the same navController and activity that the callbacks
            // use. The trailing literals are the changed and default masks for sheetLayout.
            Virtual2FHud.sheetLayout(
                arrangementOrSheetState as TextInputHeaderInfo,
                null,
                stateCallback,
                controllerCallback,
                ComposeSupport.composableLambda(composer, 2011987697, ComposeMultiLambda(navController, 11, activity)),
                composer,
                24584,
                2
            )
        }
    }
}
