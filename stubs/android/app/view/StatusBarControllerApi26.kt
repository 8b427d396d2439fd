// Stands in for androidx.core's WindowInsetsControllerCompat.Impl26 (not public), which the compiled-in bottom sheet code builds directly.
package app.view

import android.view.Window
import androidx.core.view.SoftwareKeyboardControllerCompat

/**
 * API 26 to 29: the status bar is still driven by the decor view's flags.
 */
open class StatusBarControllerApi26(window: Window, keyboard: SoftwareKeyboardControllerCompat) :
    StatusBarControllerLegacy(window, keyboard)
