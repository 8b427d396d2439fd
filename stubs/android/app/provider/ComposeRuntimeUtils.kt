// Stands in for Compose Runtime's statics that R8 merged into one class: updateChangedFlags (internal there) and mutableStateOf.
package app.provider

import androidx.compose.runtime.MutableState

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

    /** A snapshot state holding [value], compared by equality. */
    fun <T> mutableStateOf(value: T): MutableState<T> = androidx.compose.runtime.mutableStateOf(value)
}
