// Stands in for Compose Runtime's updateChangedFlags (internal there), which restart lambdas call on their captured flags.
package app.provider

object ComposeRuntimeUtils {
    // Each parameter takes three bits from bit 1 on; the low two say whether it changed.
    private val changedLowBitMask = (0 until 10).fold(0) { mask, i -> mask or (1 shl (1 + 3 * i)) }
    private val changedHighBitMask = changedLowBitMask shl 1
    private val changedMask = (changedLowBitMask or changedHighBitMask).inv()

    /**
     * Turns "different" parameters into "same" ones, keeping "static" ones and the other bits, so a
     * restarted call does not count its captured arguments as changed again.
     */
    fun updateChangedFlags(flags: Int): Int {
        val lowBits = flags and changedLowBitMask
        val highBits = flags and changedHighBitMask
        return (flags and changedMask) or (lowBits or (highBits shr 1)) or ((lowBits shl 1) and highBits)
    }
}
