/*
 * A single process-wide PublishSubject relays posted objects to current subscribers only, with no
 * replay.
 */
package app.events

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

object RxBus {
    val TAG = RxBus::class.simpleName

    val bus = PublishSubject.create<Any>()

    fun <T : Any> observeEvents(eventType: Class<T>): Observable<T> {
        // ofType passes only items that are instances of eventType, cast to T.
        return bus.ofType(eventType)
            .doOnError { }
    }

    fun post(event: Any) {
        bus.doOnError { }
        bus.onNext(event)
    }
}
