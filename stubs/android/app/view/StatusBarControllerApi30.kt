// Stands in for androidx.core's WindowInsetsControllerCompat.Impl30 (not public), which the compiled-in bottom sheet code builds directly.
package app.view

import android.view.Window
import android.view.WindowInsetsController
import androidx.core.view.SoftwareKeyboardControllerCompat

/**
 * API 30 and up: the window's own insets controller holds the status bar appearance.
 */
class StatusBarControllerApi30(window: Window, keyboard: SoftwareKeyboardControllerCompat) :
    StatusBarControllerLegacy(window, keyboard) {

    override fun isLightStatusBars(): Boolean {
        val controller = window.insetsController ?: return super.isLightStatusBars()
        return (controller.systemBarsAppearance and WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS) != 0
    }

    override fun setLightStatusBars(light: Boolean) {
        val controller = window.insetsController ?: return super.setLightStatusBars(light)
        controller.setSystemBarsAppearance(
            if (light) WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS else 0,
            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
        )
    }
}
