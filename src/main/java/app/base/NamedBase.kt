/*
 * Makes each subclass print and hash as its runtime class's simple name.
 */
package app.base

abstract class NamedBase {
    final override fun toString(): String = this::class.simpleName!!
    final override fun hashCode(): Int = toString().hashCode()
}
