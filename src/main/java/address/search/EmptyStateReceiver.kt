package address.search

import com.stripe.android.uicore.elements.TextFieldState

/**
 * Receiver of a text field state that does nothing
 */
object EmptyStateReceiver : Function1<TextFieldState?, Unit> {
    /**
     * Null is accepted too; nothing is stored or forwarded.
     */
    override fun invoke(value: TextFieldState?) {
    }
}
