package t4

import listeners.DebouncedClickListener

/**
 * Drops a second tap that comes too soon after the last one, so a double tap opens one screen.
 */
object ClickGuard {
    private val taps = DebouncedClickListener(1000L) {}

    @JvmStatic
    fun isClickAllowed(): Boolean = taps.isClickAllowed()
}
