// Stands in for Alerter (com.tapadoo.alerter), a library not served by Maven Central. It builds the alert's
// container, with the app's alert layout (alerter_alert_default_layout, as an app gives the library its
// layout) inside, and adds it to the activity's window when shown; the banner is not animated nor hidden.
package com.tapadoo.alerter

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

class Alerter private constructor(private val activity: Activity) {
    private val container = FrameLayout(activity).apply {
        val layout = activity.resources.getIdentifier("alerter_alert_default_layout", "layout", activity.packageName)
        if (layout != 0) LayoutInflater.from(activity).inflate(layout, this, true)
    }
    var duration = 3000L
        private set
    var isShowing = false
        private set

    fun setBackgroundDrawable(drawable: Drawable): Alerter {
        container.background = drawable
        return this
    }

    fun setDuration(milliseconds: Long): Alerter {
        duration = milliseconds
        return this
    }

    fun enableSwipeToDismiss(): Alerter = this

    fun getLayoutContainer(): FrameLayout? = container

    fun show() {
        (activity.window.decorView as ViewGroup).addView(container)
        isShowing = true
    }

    companion object {
        @JvmStatic
        fun create(activity: Activity): Alerter = Alerter(activity)
    }
}
