/*
 * A no-op callback; calling it has no effect and returns Unit.
 */
package app.dordevik.ui

object DismissAction : () -> Unit {
    override fun invoke(): Unit = Unit
}
