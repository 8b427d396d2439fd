/*
 * Holds the arguments for a payment form composable and renders one of two by kind: 0 draws
 * PaymentFormScaffold and any other value draws PaymentFormBody, each receiving the same eight
 * values.
 */
package ui.autofill

import androidx.compose.runtime.Composable
import kl.FormState
import address.search.Action
import address.search.FontSpec
import address.search.ModifierSpec
import address.search.Style
import address.search.Theme
import app.payments.forms.PaymentFormBody
import app.payments.forms.PaymentFormScaffold

class ComposeSlot(
    val kind: Int,
    val state: FormState,
    val hideButton: Boolean,
    val action: Action,
    val handler: Action,
    val theme: Theme,
    val font: FontSpec,
    val style: Style,
    val modifier: ModifierSpec
) {
    @Composable
    fun renderSlot() {
        // Both calls take the parameters in the same order, so adding or reordering a field means
        // changing both branches.
        when (kind) {
            0 -> PaymentFormScaffold(
                state, hideButton, action, handler, theme, font, style, modifier
            )
            else -> PaymentFormBody(
                state, hideButton, action, handler, theme, font, style, modifier
            )
        }
    }
}
