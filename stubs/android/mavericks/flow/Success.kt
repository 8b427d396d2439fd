// Stands in for Mavericks' Success (com.airbnb.mvrx.Success), the completed case of this package's Async.
package mavericks.flow

/**
 * A completed [Async] result holding its [value].
 */
data class Success<out T>(val value: T) : Async<T>(value)
