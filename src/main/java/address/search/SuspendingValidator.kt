/*
 * FlowCollector that transforms each value using the owning TextFieldController and re-emits the
 * result to delegate. Kind selects the transform: 0 filters text through the config, 1 forwards
 * the field's current error only while the Boolean is true and null otherwise, and any other kind
 * emits whether a TextFieldState is valid. A value of the wrong type for the kind throws
 * ClassCastException.
 */
package address.search

import com.stripe.android.uicore.elements.TextFieldState
import kotlinx.coroutines.flow.FlowCollector

internal class SuspendingValidator(
    private val delegate: FlowCollector<Any?>,
    private val owner: TextFieldController,
    private val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val text = value as String
                val result = owner.config.filter(text)

                delegate.emit(result)
            }
            1 -> {
                val visible = value as Boolean
                val account = owner.fieldState.value.getError()
                val selected = if (account != null && visible) {
                    account
                } else {
                    null
                }
                delegate.emit(selected)
            }
            else -> {
                val state = value as TextFieldState
                val ok = state.isValid()

                delegate.emit(ok)
            }
        }
    }
}
