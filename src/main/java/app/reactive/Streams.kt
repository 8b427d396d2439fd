package app.reactive

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleOnSubscribe

/**
 * Builds streams from the app's emitters.
 */
object Streams {
    @JvmStatic
    fun <T : Any> create(source: SingleOnSubscribe<T>): Single<T> = Single.create(source)
}
