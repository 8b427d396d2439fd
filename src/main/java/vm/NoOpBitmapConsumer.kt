/*
 * Singleton callback that accepts a b0_2 value and ignores it.
 */
package vm

import u1.b0_2

object NoOpBitmapConsumer : (b0_2) -> Unit {
    override fun invoke(it: b0_2) {}
}
