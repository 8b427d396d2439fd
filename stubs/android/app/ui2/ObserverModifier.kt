// Stands in for the modifier element that ComposedModifier2 remembers per block: the block that observes the modified element.
package app.ui2

import androidx.compose.ui.Modifier

class ObserverModifier(val block: Function1<*, *>) : Modifier.Element
