/*
 * Exposes one reading of a ScrollState, chosen by kind: 0 gives the offset, 1 the maximum offset,
 * 2 whether it can scroll back, 3 whether it can scroll forward, and any other kind gives 8 dp
 * once scrolled and 0 dp before.
 */
package app.ui2

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.unit.Dp

@Suppress("MemberVisibilityCanBePrivate")
class ScrollStateProvider constructor(
    private val scrollState: ScrollState,
    private val kind: Int
) : () -> Any {
    fun getProgress(): Float = when (kind) {
        0 -> scrollState.value.toFloat()
        else -> scrollState.maxValue.toFloat()
    }

    fun getCanScroll(): Boolean = when (kind) {
        2 -> scrollState.value > 0
        else -> scrollState.value < scrollState.maxValue
    }


    override fun invoke(): Any = when (kind) {
        0, 1 -> getProgress()
        // With value 0 and maxValue 300, kind 2 gives false, kind 3 gives true, and other kinds
        // from 4 up give 0 dp.
        2, 3 -> getCanScroll()
        else -> Dp(if (scrollState.value > 0) 8f else 0f)
    }
}
