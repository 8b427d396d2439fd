/*
 * Singleton callback that accepts a TextLayoutResult and ignores it.
 */
package vm

import androidx.compose.ui.text.TextLayoutResult

object NoOpConsumer : (TextLayoutResult) -> Unit {
    override fun invoke(it: TextLayoutResult) {}
}
