// Stands in for Compose Foundation's PlatformMagnifierFactoryApi28Impl.PlatformMagnifierImpl (internal there).
package app.ui2

import android.widget.Magnifier

/**
 * Wraps a platform [Magnifier]; [update] moves it, with centres packed as offsets.
 */
abstract class PlatformMagnifierBase(val magnifier: Magnifier) {
    abstract fun update(sourceCenter: Long, magnifierSize: Long, zoom: Float)

    fun dismiss() {
        magnifier.dismiss()
    }
}
