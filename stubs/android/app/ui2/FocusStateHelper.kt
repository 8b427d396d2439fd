// Stands in for an R8 outlined helper of Compose Foundation's focusable: reads the focused flag.
package app.ui2

import androidx.compose.runtime.MutableState

object FocusStateHelper {
    fun isFocused(state: MutableState<Boolean>): Boolean = state.value
}
