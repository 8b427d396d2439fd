/*
 * Takes a String message and ignores it; invoking it has no effect.
 */
package app.dordevik.ui

object MessageLogger : (String) -> Unit {
    override fun invoke(message: String): Unit = Unit
}
