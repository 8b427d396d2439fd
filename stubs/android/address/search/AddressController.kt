// Stands in for Stripe uicore's address text field controller, whose config and state are
// internal there: the text filter of its config, the current field state and whether the field
// may stay empty.
package address.search

import com.stripe.android.uicore.elements.TextFieldState
import kotlinx.coroutines.flow.StateFlow

class AddressController(
    val textConfig: TextConfig,
    val fieldState: StateFlow<TextFieldState>,
    val isOptional: Boolean,
) {
    fun interface TextConfig {
        fun filter(text: String?): String?
    }
}
