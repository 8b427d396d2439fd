/*
 * Replays a call to yf.c1_2.n with captured arguments, ignoring the changed value given to invoke;
 * the stored changedFlags get bit 0x1 forced on and pass through updateChangedFlags, while
 * defaultFlags pass unchanged.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package address.search

import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.Composer

internal class FieldLayoutRenderer(
    private val enabled: Boolean,
    private val controller: InputController,
    private val checked: Boolean,
    private val position: Int,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) : kotlin.jvm.functions.Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        yf.c1_2.n(enabled, controller, checked, position, composer, updateChangedFlags(changedFlags or 0x1), defaultFlags)
    }
}
