/*
 * Composable content wrapper whose kind chooses how the stored flags are passed to a single call
 * with the holder and content. Only kind 0 may skip when nothing changed.
 */
package app.navigation.compose

import androidx.compose.runtime.Composer

class ComposableSlotContent(
    val holder: androidx.compose.runtime.saveable.SaveableStateHolder,
    val content: Function2<Composer, Int, Unit>,
    val flags: Int,
    val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // Nothing changed and the composer may skip: jump to the end of the group
                if ((changed and 0xb) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                // For flags 128, shr 3 gives 16, and 112 keeps 16, and or 8 gives 24.
                vc.a_2.L(holder, content, composer, (flags shr 3 and 112) or 8)
            }
            else -> vc.a_2.L(holder, content, composer, flags or 1)
        }
    }
}
