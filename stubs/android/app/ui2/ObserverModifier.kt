// Stands in for the modifier element that ComposedModifier2 remembers per block: it hands each observed value to the block.
package app.ui2

import androidx.compose.ui.Modifier

class ObserverModifier(private val block: Function1<*, *>) : Modifier.Element {
    @Suppress("UNCHECKED_CAST")
    fun onObserved(value: Any?) {
        (block as (Any?) -> Any?).invoke(value)
    }
}
