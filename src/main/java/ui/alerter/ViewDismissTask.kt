/*
 * Removes or hides an AlertView when run, choosing the action by mode: 0 detaches the view with a
 * listener callback and logging, 1 delegates to hide, and any other value detaches it without
 * logging.
 */
package ui.alerter

import android.util.Log
import android.view.ViewGroup

class ViewDismissTask(val view: AlertView, val mode: Int) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                try {
                    // The listener runs only after a successful removal. Errors from the removal
                    // or the listener log a fixed message, and the outer catch logs the stack
                    // trace of anything thrown outside that block.
                    if (view.parent != null) {
                        try {
                            (view.parent as ViewGroup).removeView(view)
                            view.onHideListener?.invoke()
                        } catch (e: Exception) {
                            Log.e(ViewDismissTask::class.java.simpleName, "Cannot remove from parent layout")
                        }
                    }
                } catch (ex: Exception) {
                    Log.e(ViewDismissTask::class.java.simpleName, Log.getStackTraceString(ex))
                }
            }
            1 -> {
                view.hide()
            }
            else -> {
                (view.parent as? ViewGroup)?.removeView(view)
            }
        }
    }
}
