/*
 * Captures every argument of lazyVerticalGrid and replays the call when it is invoked with a
 * Composer. The changed flags get bit 0 forced on and are passed through updateChangedFlags. The
 * default flags are forwarded unchanged.
 */
package app.ui3

import androidx.compose.foundation.lazy.grid.GridCells

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.gestures.FlingBehavior
import lazygrid.BorderStyle
import androidx.compose.runtime.Composer
import app.provider.ComposeRuntimeUtils
import androidx.compose.ui.Modifier

class PaymentFormContent(
    val alertView: GridCells,
    val modifier: Modifier,
    val gridState: LazyGridStateHolder,
    val contentPadding: PaddingValues,
    val reverseLayout: Boolean,
    val horizontalArrangement: Arrangement.Vertical,
    val verticalArrangement: Arrangement.Horizontal,
    val flingBehavior: FlingBehavior,
    val userScrollEnabled: Boolean,
    val content: Function1<Any?, Unit>,
    val changedFlags: Int,
    val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // The incoming changed value is not used; only the stored changedFlags and defaultFlags
        // reach the grid call.
        BorderStyle.lazyVerticalGrid(
            alertView,
            modifier,
            gridState,
            contentPadding,
            reverseLayout,
            horizontalArrangement,
            verticalArrangement,
            flingBehavior,
            userScrollEnabled,
            content,
            composer,
            ComposeRuntimeUtils.updateChangedFlags(changedFlags or 1),
            defaultFlags
        )
    }
}
