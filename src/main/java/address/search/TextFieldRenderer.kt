/*
 * Replays a composable call with captured arguments, with kind picking the target: 0 calls
 * e0.i1_2.i, and any other value calls kf.b_2.o, both with the same argument list. The changed
 * value given to invoke is ignored; row fills the changed-flags slot with bit 0b1 forced on and
 * passes through updateChangedFlags, while column fills the default-mask slot.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package address.search

import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class TextFieldRenderer(
    private val callback: String,
    private val otherModifier: Modifier,
    private val completion: Boolean,
    private val row: Int,
    private val column: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                e0.i1_2.i(
                    callback,
                    otherModifier,
                    completion,
                    composer,
                    updateChangedFlags(row or 0b1),
                    column,
                )
            }
            else -> {
                kf.b_2.o(
                    callback,
                    otherModifier,
                    completion,
                    composer,
                    updateChangedFlags(row or 0b1),
                    column,
                )
            }
        }
    }
}
