/*
 * Takes a String message and ignores it; invoking it has no effect.
 */
package app.dordevik.ui

object StringLogger : (String) -> Unit {
    override fun invoke(message: String): Unit = Unit
}
