/*
 * Composable lambda that forwards its captured field arguments to yf.c1_2.n, skipping when the
 * composer reports nothing changed.
 */
package address.search

import androidx.compose.runtime.Composer

internal class FieldContentRenderer(
    private val enabled: Boolean,
    private val controller: InputController,
    private val checked: Boolean,
    private val position: Int,
    private val changedFlags: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xB) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Keeps bits 0xE, sets 0x40, and moves changedFlags bits 0x1C00 and 0xE000 down three
            // places; for example 0x2006 gives 0x6 or 0x40 or 0x400 = 0x446.
            yf.c1_2.n(
                enabled,
                controller,
                checked,
                position,
                composer,
                changedFlags and 0xE or 0x40 or (changedFlags shr 3 and 0x380) or (changedFlags shr 3 and 0x1C00),
                0,
            )
        }
    }
}
