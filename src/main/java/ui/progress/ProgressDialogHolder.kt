package ui.progress

import android.app.Dialog
import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar

/**
 * A spinner dialog that the user cannot cancel; the screen shows it while a request runs and
 * dismisses it with the result.
 */
class ProgressDialogHolder(context: Context) {
    val dialog: Dialog = Dialog(context).apply {
        setCancelable(false)
        setContentView(FrameLayout(context).apply {
            addView(ProgressBar(context), FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        })
    }
}
