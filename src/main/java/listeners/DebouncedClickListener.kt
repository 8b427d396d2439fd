package listeners

import android.os.SystemClock
import android.view.View

/**
 * Runs [onClick] at most once per [intervalMs]; taps in between are dropped.
 */
class DebouncedClickListener(private val intervalMs: Long, private val onClick: (View) -> Unit) : View.OnClickListener {
    private var lastClick = 0L

    /** True, and the tap counted, unless the last tap let through came less than [intervalMs] ago. */
    fun isClickAllowed(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (lastClick != 0L && now - lastClick < intervalMs) return false
        lastClick = now
        return true
    }

    override fun onClick(view: View) {
        if (isClickAllowed()) onClick.invoke(view)
    }
}
