/*
 * A suspending press handler that runs a PressHandler for each press when enabled, passing the
 * press scope, position, interaction source and both state holders. invoke creates a fresh
 * coroutine for each press, stores the scope and position on it and starts it. invokeSuspend is a
 * two-state machine: label 0 starts the work and label 1 resumes after it suspended.
 */
package app.ui2

import com.bumptech.glide.f_2
import common.Common
import geometry.Offset
import gestures.PressScope
import interaction.InteractionSource
import runtime.MutableValueState
import runtime.ValueState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class StateSyncCoroutine(
    val enabled: Boolean,
    val interactionSource: InteractionSource,
    val pressState: MutableValueState,
    val onPressState: ValueState,
    completion: Continuation<Any?>?,
) : SuspendLambda(3, completion), Function3<Any?, Any?, Any?, Any?> {
    /**
     * 0 before starting and 1 while waiting on the scoped PressHandler; any other value makes a
     * resume throw.
     */
    var label: Int = 0

    var scope: PressScope? = null

    var offset: Long = 0

    public override fun invokeSuspend(o: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        if (this.label != 0) {
            if (this.label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            f_2.G0(o)
        } else {
            f_2.G0(o)
            val scope = this.scope
            val offset = this.offset
            // When disabled, the press is ignored and the coroutine completes at once with Unit.
            if (enabled) {
                val interactionSource = this.interactionSource
                val pressState = this.pressState
                val onPressState = this.onPressState
                // label is set before the call, so a later resume lands in the label 1 branch.
                this.label = 1
                val result = Common.runScoped(PressHandler(scope, offset, interactionSource, pressState, onPressState, null), this)
                // If the handler suspends, the marker is returned and completion later comes back
                // through invokeSuspend.
                if (result === suspended) return suspended
            }
        }
        return Unit
    }

    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        val pressScope = o as PressScope
        val position = (o1 as Offset).packedValue
        val continuation = o2 as Continuation<Any?>
        // Each press gets its own instance, so presses do not share scope or offset.
        val coroutine = StateSyncCoroutine(enabled, interactionSource, pressState, onPressState, continuation)
        coroutine.scope = pressScope
        coroutine.offset = position
        return coroutine.invokeSuspend(Result.success(Unit))
    }
}
