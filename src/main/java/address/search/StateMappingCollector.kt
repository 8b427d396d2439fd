/*
 * Maps each upstream value by kind before passing it on. Kind 0 filters text through the
 * controller's text config. Kind 1 turns a show-error flag into the current error or null, and any
 * other kind turns a field state into an acceptable-or-not flag.
 */
package address.search

import com.stripe.android.uicore.elements.TextFieldState
import kotlinx.coroutines.flow.FlowCollector

class StateMappingCollector(
    private val delegate: FlowCollector<Any?>,
    private val owner: AddressController,
    private val kind: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val result = when (this.kind) {
            0 -> {
                owner.textConfig.filter(value as String?)
            }

            1 -> {
                val show = value as Boolean
                // The error comes from the owner's current field state, not from the emitted
                // value.
                val error = (owner.fieldState.value as TextFieldState).getError()
                // The error is only passed on when it exists and the flag is set
                val shownError = if (error == null || !show) {
                    null
                } else {
                    error
                }
                shownError
            }

            else -> {
                val state = value as TextFieldState
                // A valid state gives true; a state that is not valid gives true only when it is
                // blank and the controller is optional. So a blank state that fails validation
                // gives true for an optional field and false for a required one.
                state.isValid() || !state.isValid() && owner.isOptional && state.isBlank()
            }
        }
        delegate.emit(result)
    }
}
