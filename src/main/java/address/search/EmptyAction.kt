/*
 * Provides a single no-argument action whose invocation has no effect.
 */
package address.search

internal object EmptyAction : () -> Unit {
    override fun invoke() { }
}
