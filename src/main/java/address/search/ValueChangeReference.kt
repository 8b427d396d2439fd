/*
 * Runs each new input string through the controller's formatter, read afresh on each call, and
 * stores the result as the field value.
 */
package address.search

// Bound reference to InputController.onValueChange.
internal class ValueChangeReference(
    private val receiver: InputController,
) : (String) -> Unit {

    override fun invoke(p0: String) {
        val formatted = receiver.formatter.value.format(p0)
        receiver.fieldValue.value = formatted
    }
}
