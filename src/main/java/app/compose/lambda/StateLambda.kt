/*
 * Adapts a single State to several Compose callbacks chosen by kind: graphics-layer updates,
 * semantics setup, passing a value to a function held in the state, and creating a
 * StateDisposable. state.value is read at each call rather than at construction, so every
 * invocation sees the state's current value. invoke routes by kind to applyGraphicsLayer or
 * applySemantics, and both helpers switch on the same kind again to pick their exact effect.
 */
package app.compose.lambda

import effects.StateDisposable

import foundation.SemanticsKeys
import foundation.StateReader

import functions.UnaryFunction

import androidx.compose.ui.geometry.Offset

import androidx.compose.ui.graphics.GraphicsLayerScope

import androidx.compose.runtime.State

import androidx.compose.ui.semantics.text
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

import androidx.compose.ui.text.AnnotatedString


class StateLambda(
    @JvmField val state: State<*>,
    @JvmField val kind: Int,
) : kotlin.jvm.internal.Lambda<Any?>(1), UnaryFunction {

    /**
     * invoke reaches this for kind 2 and for kind 8 or any other unmatched kind. Kind 2 installs a
     * StateReader under SemanticsKeys.STATE; the others copy the state's String into
     * contentDescription and assign a new AnnotatedString to text.
     */
    fun applySemantics(receiver: SemanticsPropertyReceiver) {
        when (kind) {
            2 -> {
                val key = SemanticsKeys.STATE
                // The receiver is cast to SemanticsConfiguration because set is called on it
                // directly; any other receiver type fails the cast.
                val reader = StateReader(state, 0)
                (receiver as SemanticsConfiguration).set(key, reader)
            }
            else -> {
                receiver.contentDescription = state.value as String
                val text = AnnotatedString("")
                receiver.text = text
            }
        }
    }

    /**
     * Kinds 0 and 1 write the state as alpha, and kind 7 (through else) writes it as scaleY. Any
     * Number is accepted; for example, an Int 1 becomes 1.0f.
     */
    fun applyGraphicsLayer(scope: GraphicsLayerScope) {
        when (kind) {
            0 -> scope.alpha = (state.value as Number).toFloat()
            1 -> {
                scope.alpha = (state.value as Number).toFloat()
            }
            else -> scope.scaleY = (state.value as Number).toFloat()
        }
    }

    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                applyGraphicsLayer(o as GraphicsLayerScope)
                return Unit
            }
            1 -> {
                applyGraphicsLayer(o as GraphicsLayerScope)
                return Unit
            }
            2 -> {
                applySemantics(o as SemanticsPropertyReceiver)
                return Unit
            }
            3 -> {
                // Kind 3 converts any Number to Float first (Int 2 becomes 2.0f) and returns what
                // the function stored in the state gives back.
                val floatValue = (o as Number).toFloat()
                return (state.value as UnaryFunction).invoke(floatValue)
            }
            4 -> {
                // Kind 4 passes the Offset through and discards the function's result.
                val packedValue = o as Offset
                (state.value as UnaryFunction).invoke(packedValue)
                return Unit
            }
            // The argument is ignored, and a new StateDisposable is made on every call.
            5 -> return StateDisposable(9, state)
            6 -> return (state.value as UnaryFunction).invoke(o)
            7 -> {
                applyGraphicsLayer(o as GraphicsLayerScope)
                return Unit
            }
            else -> {
                applySemantics(o as SemanticsPropertyReceiver)
                return Unit
            }
        }
    }
}
