// Stands in for Alerter's alert view (com.tapadoo.alerter.Alert), a library not served by Maven Central.
package ui.alerter

import android.content.Context
import android.widget.FrameLayout

/**
 * The alert banner laid over an activity's content. hide() takes it off its parent on the next
 * frame.
 */
open class AlertView(context: Context) : FrameLayout(context) {

    /** Told once the alert has been taken off the screen. */
    var onHideListener: (() -> Unit)? = null

    open fun hide() {
        post(ViewDismissTask(this, 0))
    }
}
