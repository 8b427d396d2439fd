/*
 * Replays a call to yf.c1_2.m with arguments captured at construction. The changed value passed to
 * invoke is ignored; the stored changedFlags with bit 0x1 forced on go through updateChangedFlags,
 * and defaultFlags pass unchanged.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package address.search

import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.Composer

internal class FieldBinder(
    private val enabled: Boolean,
    private val controller: InputController,
    private val label: Int?,
    private val checked: Boolean,
    private val position: Int,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        yf.c1_2.m(
            enabled,
            controller,
            label,
            checked,
            position,
            composer,
            updateChangedFlags(changedFlags or 0x0001),
            defaultFlags,
        )
    }
}
