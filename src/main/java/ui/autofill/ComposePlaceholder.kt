/*
 * Renders by kind: 0 gives AddressInputFields with state negated, and any other value gives
 * ErrorText with state unchanged; font and border pass through to both.
 */
package ui.autofill

import androidx.compose.runtime.Composable
import address.search.Theme
import app.payments.forms.AddressInputFields
import app.payments.forms.ErrorText

class ComposePlaceholder(
    val kind: Int,
    val state: Boolean,
    val font: Theme,
    val border: Int
) {
    @Composable
    fun renderPlaceholder() {
        when (kind) {
            0 -> AddressInputFields(!state, font, border = border)
            else -> ErrorText(state, font, border)
        }
    }
}
