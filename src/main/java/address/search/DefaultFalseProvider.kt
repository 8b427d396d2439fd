/*
 * Returns whatever zm.f_2.e0 builds from false, each time it is invoked.
 */
package address.search

internal object DefaultFalseProvider : () -> Any {

    override fun invoke(): Any = zm.f_2.e0(false)
}
