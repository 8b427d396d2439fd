package vm

import androidx.compose.ui.text.TextLayoutResult as b0_2

/**
 * Shared callback that ignores its argument; every caller uses one instance.
 */
object NoOpConsumer : (b0_2) -> Unit {
    override fun invoke(it: b0_2) {}
}
