package app.events

import an.m_2
import wn.d_2

/**
 * Declared as an object, so the whole process shares one bus for every poster and observer.
 */
object RxBus {
    val TAG = RxBus::class.simpleName

    val bus = d_2<Any>()

    fun <T> observeEvents(eventType: Class<T>): m_2<T> {
        return bus.ofType(eventType)
            .doOnError { }
    }

    fun post(event: Any) {
        bus.doOnError { }
        bus.onNext(event)
    }
}
