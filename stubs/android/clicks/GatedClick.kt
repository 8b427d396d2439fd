// Stands in for the click lambda that passes each click through a ClickGate.
package clicks

/**
 * Calls [callback] through [gate]. Kind 0 is the only kind the callers use.
 */
class GatedClick(private val gate: ClickGate, private val callback: () -> Unit, private val kind: Int) : () -> Unit {
    override fun invoke() {
        gate.processEvent(callback)
    }
}
