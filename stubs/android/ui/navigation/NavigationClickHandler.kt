// Stands in for the Stripe payment sheet's navigation button click (kind 0 of a merged lambda): it
// hides the software keyboard, then runs the sheet's navigation callback.
package ui.navigation

import androidx.compose.ui.platform.SoftwareKeyboardController

class NavigationClickHandler(
    private val keyboard: SoftwareKeyboardController?,
    private val kind: Int,
    private val onClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        keyboard?.hide()
        onClick()
    }
}
