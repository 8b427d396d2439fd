/*
 * Renders one dropdown item per option inside a composable content lambda, marking as selected the
 * item whose position equals selectedState.value. Each item gets a kind-0 DeferredResolver as its
 * action, which clears selectionState and reports that item's position to the controller. When the
 * masked change bits report no change and the composer is skipping, the whole body is skipped.
 */
package address.search

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

internal class DropdownMenuContent(
    private val options: List<String>,
    private val textColor: Long,
    private val selectedState: MutableState<Int>,
    private val viewModel: DropdownController,
    private val selectionState: MutableState<Boolean>,
) : kotlin.jvm.functions.Function3<x.y_2, Composer, Int, Unit> {

    override fun invoke(
        contentState: x.y_2,
        composer: Composer,
        changed: Int,
    ) {
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Selection is by position, so duplicate option strings stay separate items, and a
            // selectedState value matching no index leaves every item unselected.
            options.forEachIndexed { currentIndex, element ->
                DropdownMenuItems.dropdownItem(
                    element,
                    currentIndex == selectedState.value,
                    textColor,
                    DeferredResolver(viewModel, currentIndex, selectionState, 0),
                    composer,
                    0,
                    0,
                )
            }
        }
    }
}
