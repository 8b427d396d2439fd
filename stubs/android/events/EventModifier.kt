// Stands in for an event modifier element: hands each new event to the block, once per distinct event.
package events

import androidx.compose.ui.Modifier

class EventModifier(private val state: EventState, private val block: Function1<*, *>) : Modifier.Element {
    @Suppress("UNCHECKED_CAST")
    fun onEvent(event: Any?) {
        if (event != state.lastEvent) {
            state.lastEvent = event
            (block as (Any?) -> Any?).invoke(event)
        }
    }
}
