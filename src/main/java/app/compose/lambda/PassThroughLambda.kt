/*
 * A single shared function that returns its argument unchanged, null included.
 */
package app.compose.lambda

import kotlin.jvm.internal.Lambda

object PassThroughLambda : Lambda<Any?>(1),
    Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        return input
    }
}
