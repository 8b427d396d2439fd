package app.actions

import io.reactivex.rxjava3.functions.Consumer

/**
 * Hands each bus event to a [ProfileObserver]; [kind] tells the consumers apart.
 */
class ProfileConsumer(private val kind: Int, private val observer: ProfileObserver) : Consumer<Any> {
    override fun accept(event: Any) = observer.invoke(event)
}
