// Stands in for Stripe uicore's phone-number input controller (its members are internal to
// stripe-ui-core): the text typed goes through the current formatter into fieldValue.
package address.search

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class InputController(formatter: Formatter) {
    fun interface Formatter {
        fun format(input: String): String
    }

    val formatter: StateFlow<Formatter> = MutableStateFlow(formatter)
    val fieldValue = MutableStateFlow("")
}
