package app.actions

import io.reactivex.rxjava3.functions.Consumer

/**
 * Hands each value of a stream to a Kotlin function. [index] tells the consumers apart; the
 * function does the work.
 */
class ActionConsumer(private val index: Int, private val action: Function1<*, *>) : Consumer<Any> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any) {
        (action as (Any?) -> Any?).invoke(value)
    }
}
