package address.search

import app.state.KeyboardActionReceiver
import ui.focus.FocusController
import ui.focus.FocusControllerImpl

/**
 * Keyboard action: kinds 1 and 3 move the focus on, all others clear it.
 */
class ConfigurableActionLambda(
    private val target: FocusController,
    private val kind: Int
) : Function1<KeyboardActionReceiver, Unit> {

    override fun invoke(receiver: KeyboardActionReceiver) {
        // Kinds 1 and 3 move focus with direction 1; 0, 2 and unknown kinds clear it. The target
        // must be a FocusControllerImpl, or the cast throws.
        when (this.kind) {
            0 -> {
                (target as FocusControllerImpl).clearFocus(true, true)
            }

            1 -> {
                val i = 1
                (target as FocusControllerImpl).moveFocus(i)
            }

            2 -> {
                (target as FocusControllerImpl).clearFocus(true, true)
            }

            3 -> {
                val j = 1
                (target as FocusControllerImpl).moveFocus(j)
            }

            else -> {
                (target as FocusControllerImpl).clearFocus(true, true)
            }
        }
    }
}
