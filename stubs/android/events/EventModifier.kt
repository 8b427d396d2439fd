// Stands in for an event modifier element: the remembered state and the block that receives the events.
package events

import androidx.compose.ui.Modifier

class EventModifier(val state: EventState, val block: Function1<*, *>) : Modifier.Element
