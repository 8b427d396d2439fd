package t4

import android.os.SystemClock

/**
 * Drops a second tap that comes too soon after the last one, so a double tap opens one screen.
 */
object ClickGuard {
    private const val MIN_INTERVAL_MS = 1000L
    private var lastClick = 0L

    @JvmStatic
    fun isClickAllowed(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (lastClick != 0L && now - lastClick < MIN_INTERVAL_MS) {
            return false
        }
        lastClick = now
        return true
    }
}
