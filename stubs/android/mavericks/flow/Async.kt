// Stands in for Mavericks' Async (com.airbnb.mvrx.Async, sealed there, so this package's Fail cannot extend it).
package mavericks.flow

/**
 * The state of an asynchronous result, holding its value when it has one.
 */
abstract class Async<out T>(private val value: T?) {

    /** Returns the held value, or null when there is none. */
    open operator fun invoke(): T? = value
}
