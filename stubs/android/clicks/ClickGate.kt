// Stands in for a click debouncer (a "multiple events cutter") that lets through one click of several in quick succession.
package clicks

interface ClickGate {
    /** Runs [event] unless another event went through a moment ago. */
    fun processEvent(event: () -> Unit)
}
