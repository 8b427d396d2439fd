/*
 * Shared no-argument lambda that does nothing, for callbacks needing no action.
 */
package vm

val EmptyAction: () -> Unit = { }
