/*
 * A zero-argument function that reads source.value on every call and returns something derived
 * from it according to kind. Kinds 0, 4 and 5 wrap the stored packed Offset in a new Offset, and
 * kind 3 returns the LayoutInfo. Kinds 1 and 2 return a Boolean from isReady, and all other kinds
 * return the result of d() on the stored state.
 */
package app.ui2

import com.stripe.android.financialconnections.features.institutionpicker.InstitutionPickerState

import defaults.AnimationDefaults
import geometry.Offset
import gestures.ScrollingLogic
import lazylayout.LayoutInfo
import runtime.ValueState
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.j_2

class ValueLambda(
    val source: ValueState,
    val kind: Int,
) : Lambda<Any?>(0), Function0<Any?> {
    fun isReady(): Boolean {
        return when (kind) {
            1 -> j_2.R((source.value as Offset).packedValue)
            else -> {
                // Scrolling counts as active while a scroll is in progress or the flinging flag is
                // true; failing both, it is active only while an animation exists and is running.
                val value = source.value as ScrollingLogic
                var active: Boolean
                if (!value.scrollableState.isScrollInProgress() && !(value.flingingState.value as Boolean)) {
                    active = false
                    val animation = value.animation
                    if (animation != null && animation.isRunning()) active = true
                } else {
                    active = true
                }
                active
            }
        }
    }

    /**
     * Every kind returns the same packed offset read from source.
     */
    fun getOffset(): Long {
        return when (kind) {
            0 -> (source.value as Offset).packedValue
            4 -> (source.value as Offset).packedValue
            else -> {
                val spec = AnimationDefaults.spec
                (source.value as Offset).packedValue
            }
        }
    }

    override fun invoke(): Any? {
        return when (kind) {
            0 -> Offset(getOffset())
            // Kinds 1 and 2 share isReady, which branches on kind again.
            1 -> isReady()
            2 -> isReady()
            3 -> source.value as LayoutInfo
            4 -> Offset(getOffset())
            5 -> Offset(getOffset())
            else -> (source.value as InstitutionPickerState).d()
        }
    }
}
