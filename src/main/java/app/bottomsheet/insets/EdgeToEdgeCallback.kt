/*
 * Pads the sheet layout down below the status bar while its top edge sits inside the window's top
 * inset, and clears that padding once the sheet moves clear of it. The constructor decides once
 * whether the sheet background is light. It checks the fill colour of the behavior's i, then the
 * view's background tint, then a plain colour background. setWindow records the window and its
 * current status bar lightness; until a window is set, only the padding changes. All three sheet
 * callbacks route into applyPadding, which also switches the status bar between the sheet's
 * lightness and the remembered one.
 */
package app.bottomsheet.insets

import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import app.view.StatusBarControllerApi26
import app.view.StatusBarControllerApi30
import app.view.StatusBarControllerLegacy
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.ViewCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.color.MaterialColors
import androidx.core.view.SoftwareKeyboardControllerCompat

/**
 * Pads the sheet below the status bar once it reaches the top of the window and keeps the
 * status bar appearance in line with the sheet background.
 */
class EdgeToEdgeCallback(
    layout: FrameLayout,
    @JvmField val insetsProvider: WindowInsetsCompat
) : SheetCallback() {

    /**
     * Null when the background has no tint and is not a plain ColorDrawable; applyPadding then
     * uses lightStatusBars instead.
     */
    @JvmField
    val backgroundIsLight: Boolean?

    @JvmField
    var window: Window? = null

    /**
     * Status bar lightness read from the window in setWindow, put back when the sheet moves clear
     * of the status bar.
     */
    @JvmField
    var lightStatusBars = false

    init {
        val sheetBehavior = BottomSheetBehavior.from(layout)
        // When the behavior's i is null, the view's background tint list is used; otherwise its
        // fillColor.
        val backgroundTint = when (val drawable = sheetBehavior.i) {
            null -> ViewCompat.getBackgroundTintList(layout)
            else -> drawable.fillColor
        }
        // A tint wins over the background; any background other than a ColorDrawable yields null.
        backgroundIsLight = when {
            backgroundTint != null -> MaterialColors.isColorLight(backgroundTint.defaultColor)
            layout.background !is ColorDrawable -> null
            else -> MaterialColors.isColorLight((layout.background as ColorDrawable).color)
        }
    }

    /** Applies the specified padding to the view.  */
    fun applyPadding(view: View) {
        when {
            // For example, with an inset of 24 and a top of 10, the top padding becomes 14.
            view.top < insetsProvider.systemWindowInsetTop -> {
                // View is under the status bar. Apply padding to it to bring it down below the
                // status bar.
                window?.let {
                    var background = backgroundIsLight
                    if (background == null) {
                        background = lightStatusBars
                    }
                    val decorView = it.decorView
                    val holder = SoftwareKeyboardControllerCompat(decorView)
                    // The controller is chosen by SDK level: 30 and up, 26 to 29, or older.
                    val sdk = Build.VERSION.SDK_INT
                    (if (sdk >= 30) StatusBarControllerApi30(it, holder)
                    else if (sdk >= 26) StatusBarControllerApi26(it, holder)
                    else StatusBarControllerLegacy(it, holder)).setLightStatusBars(background)
                }
                view.setPadding(
                    view.paddingLeft,
                    insetsProvider.systemWindowInsetTop - view.top,
                    view.paddingRight,
                    view.paddingBottom
                )
            }

            // Reached only when top is at or below the inset. A top of 0 here means the inset is
            // also 0, so the padding is left as is.
            view.top != 0 -> {
                // The view is clear of the status bar. Remove the padding.
                window?.let {
                    val decorView = it.decorView
                    val holder = SoftwareKeyboardControllerCompat(decorView)
                    val sdk = Build.VERSION.SDK_INT
                    (if (sdk >= 30) StatusBarControllerApi30(it, holder)
                    else if (sdk >= 26) StatusBarControllerApi26(it, holder)
                    else StatusBarControllerLegacy(it, holder)).setLightStatusBars(lightStatusBars)
                }
                view.setPadding(view.paddingLeft, 0, view.paddingRight, view.paddingBottom)
            }
        }
    }

    /**
     * Re-running on layout, offset and state changes keeps the padding in step while dragging and
     * settling.
     */
    override fun onLayout(view: View) = applyPadding(view)
    override fun onOffsetChanged(view: View) = applyPadding(view)
    override fun onStateChanged(view: View, state: Int) = applyPadding(view)

    /** Remembers the window and the status bar appearance it currently has. */
    fun setWindow(window: Window?) {
        // Returning on the same window avoids re-reading lightStatusBars after the sheet may
        // already have changed the bar.
        this.window == window && return
        this.window = window
        this.window?.let {
            val decorView = it.decorView
            val holder = SoftwareKeyboardControllerCompat(decorView)
            val sdk = Build.VERSION.SDK_INT
            // A null window skips this, so the previous lightStatusBars value stays.
            lightStatusBars = (if (sdk >= 30) StatusBarControllerApi30(it, holder)
            else if (sdk >= 26) StatusBarControllerApi26(it, holder)
            else StatusBarControllerLegacy(it, holder)).isLightStatusBars()
        }
    }
}
