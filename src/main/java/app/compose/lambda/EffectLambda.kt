/*
 * Unary callback over a captured TransitionState. Kind 0 tests whether the argument differs from
 * its current state. Kind 1 returns a TransitionDisposable built with 0, and any other kind
 * returns one built with 1.
 */
package app.compose.lambda

import functions.UnaryFunction

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

import transition.TransitionDisposable
import transition.TransitionState

class EffectLambda(
    @JvmField val captured: TransitionState,
    @JvmField val kind: Int,
) : kotlin.jvm.internal.Lambda<Any?>(1), UnaryFunction {

    override fun invoke(o: Any?): Any? {
        return when (kind) {
            0 -> o != captured.currentState()
            // Casting to DisposableEffectScope fails with ClassCastException for any other
            // argument type.
            1 -> createEffect(o as DisposableEffectScope)
            else -> createEffect(o as DisposableEffectScope)
        }
    }

    fun createEffect(scope: DisposableEffectScope): DisposableEffectResult {
        return when (kind) {
            1 -> TransitionDisposable(captured, 0)
            else -> TransitionDisposable(captured, 1)
        }
    }
}
