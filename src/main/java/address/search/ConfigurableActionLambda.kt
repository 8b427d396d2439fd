package address.search

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusDirection

/**
 * Keyboard action: kinds 1 and 3 move the focus on, all others clear it.
 */
class ConfigurableActionLambda(
    private val target: FocusManager,
    private val kind: Int
) : Function1<KeyboardActionScope, Unit> {

    override fun invoke(receiver: KeyboardActionScope) {
        // Kinds 1 and 3 move focus with direction 1 (Next); 0, 2 and unknown kinds clear it,
        // forcing the clear.
        when (this.kind) {
            0 -> {
                target.clearFocus(true)
            }

            1 -> {
                val i = FocusDirection.Next
                target.moveFocus(i)
            }

            2 -> {
                target.clearFocus(true)
            }

            3 -> {
                val j = FocusDirection.Next
                target.moveFocus(j)
            }

            else -> {
                target.clearFocus(true)
            }
        }
    }
}
