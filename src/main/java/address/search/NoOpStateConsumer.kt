package address.search

import com.stripe.android.uicore.elements.TextFieldState

/**
 * Text field state callback that ignores every value, null included.
 */
object NoOpStateConsumer : Function1<TextFieldState?, Unit> {
    override fun invoke(value: TextFieldState?) {
    }
}
