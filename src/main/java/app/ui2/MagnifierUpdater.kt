/*
 * While the magnifier should be shown, sends the current source position, target position and zoom
 * to the platform magnifier; otherwise it dismisses the magnifier. The last reported size is kept
 * in a shared LongRef, so the size callback fires only when the width or height differs from the
 * previous call.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import geometry.OffsetValue
import kotlin.jvm.internal.Ref
import misc.MiscUtils
import unit.DisplayDensity
import unit.PackedSize
import unit.ScaledSize

class MagnifierUpdater(
    magnifier: AndroidPlatformMagnifier,
    private val density: DisplayDensity,
    private val updateMagnifierFn: State<Boolean>,
    private val sourceCenter: State<OffsetValue>,
    private val magnifierCenter: State<(DisplayDensity) -> OffsetValue>,
    private val platformMagnifier: MutableState<OffsetValue>,
    private val zoom: State<Float>,
    private val previousSizeChanged: Ref.LongRef,
    private val previousSize: State<((ScaledSize) -> Unit)?>
) : () -> Unit {
    private val magnifier: PlatformMagnifier = magnifier

    override fun invoke() {
        if (updateMagnifierFn.value) {
            val currentSourceCenter = sourceCenter.value.packed
            val targetCenter = magnifierCenter.value.invoke(density).packed
            magnifier.update(
                currentSourceCenter,
                if (geometry.Offsets.isSpecified(targetCenter)) OffsetValue.plus(platformMagnifier.value.packed, targetCenter) else OffsetValue.unspecified,
                zoom.value
            )
            val currentSize = (magnifier as AndroidPlatformMagnifier).magnifier.let {
                MiscUtils.packSize(it.width, it.height)
            }
            // For example, a stored 100x50 followed by 120x50 counts as a change: the new size is
            // stored, then converted to dp through density and reported.
            if (!PackedSize.isSame(currentSize, previousSizeChanged.element)) {
                previousSizeChanged.element = currentSize
                previousSize.value?.invoke(ScaledSize(density.toDpSize(MiscUtils.toDpOffset(currentSize))))
            }

        } else {
            // hide the magnifier while it is not shown
            (magnifier as AndroidPlatformMagnifier).magnifier.dismiss()
        }
    }
}
