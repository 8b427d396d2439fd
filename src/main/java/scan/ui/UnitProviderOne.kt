/*
 * Shared no-argument function object that does nothing and returns Unit.
 */
package scan.ui

import kotlin.jvm.internal.Lambda

internal object UnitProviderOne : Lambda<Unit>(0), () -> Unit {
    override fun invoke() = Unit
}
