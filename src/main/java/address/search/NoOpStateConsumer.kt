/*
 * Takes a text field state, which may be null, and ignores it.
 */
package address.search

object NoOpStateConsumer : Function1<TextFieldState?, Unit> {
    override fun invoke(value: TextFieldState?) {
    }
}
