// Stands in for the remembered state of an event modifier: the last event it received.
package events

class EventState {
    var lastEvent: Any? = null
}
