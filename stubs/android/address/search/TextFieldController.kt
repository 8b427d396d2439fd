// Stands in for Stripe uicore's text field controller as the shrunk build used it (its config and
// field state are internal there): the text filter of its config and the current field state.
package address.search

import com.stripe.android.uicore.elements.TextFieldState
import kotlinx.coroutines.flow.StateFlow

class TextFieldController(val config: Config, val fieldState: StateFlow<TextFieldState>) {
    fun interface Config {
        fun filter(text: String): String
    }
}
