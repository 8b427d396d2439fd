package listeners

import android.os.SystemClock
import android.view.View

/**
 * Runs [onClick] at most once per [intervalMs]; taps in between are dropped.
 */
class DebouncedClickListener(private val intervalMs: Long, private val onClick: (View) -> Unit) : View.OnClickListener {
    private var lastClick = 0L

    override fun onClick(view: View) {
        val now = SystemClock.elapsedRealtime()
        if (lastClick != 0L && now - lastClick < intervalMs) return
        lastClick = now
        onClick.invoke(view)
    }
}
