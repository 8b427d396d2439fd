/*
 * Accepts a Throwable and discards it; invoking it has no effect.
 */
package app.dordevik.ui

object ErrorLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable): Unit = Unit
}
