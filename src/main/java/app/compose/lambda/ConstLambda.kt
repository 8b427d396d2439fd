/*
 * Returns value, or for kind 0 whether the argument equals value.
 */
package app.compose.lambda

import functions.UnaryFunction

class ConstLambda(
    @JvmField val kind: Int,
    @JvmField val value: Any?,
) : kotlin.jvm.internal.Lambda<Any?>(1), UnaryFunction {

    override fun invoke(o: Any?): Any? {
        return when (kind) {
            0 -> o == value
            else -> value
        }
    }
}
