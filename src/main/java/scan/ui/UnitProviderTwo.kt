package scan.ui

import kotlin.jvm.internal.Lambda

/**
 * Singleton no-op callback: takes no arguments and returns Unit when invoked.
 */
internal object UnitProviderTwo : Lambda<Unit>(0), () -> Unit {
    override fun invoke() = Unit
}
