// Stands in for androidx.core's WindowInsetsControllerCompat.Impl20/Impl23 (not public), which the compiled-in bottom sheet code builds directly.
package app.view

import android.view.View
import android.view.Window
import androidx.core.view.SoftwareKeyboardControllerCompat

/**
 * Status bar appearance through the decor view's system UI flags, as windows before API 30 keep it.
 */
open class StatusBarControllerLegacy(
    @JvmField val window: Window,
    @JvmField val keyboard: SoftwareKeyboardControllerCompat
) {

    open fun isLightStatusBars(): Boolean =
        (window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0

    @Suppress("DEPRECATION")
    open fun setLightStatusBars(light: Boolean) {
        val decorView = window.decorView
        decorView.systemUiVisibility = if (light) {
            decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }
}
