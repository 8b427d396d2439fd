// Stands in for the default click debouncer: events closer than 300 ms to the last one let through are dropped.
package clicks

class DefaultClickGate : ClickGate {
    private var lastEventTimeMs = 0L

    override fun processEvent(event: () -> Unit) {
        val now = System.currentTimeMillis()
        if (now - lastEventTimeMs >= 300L) {
            event()
        }
        lastEventTimeMs = now
    }
}
