package t4

import android.app.Activity
import android.view.View
import common.ServiceLocator

object ViewUtils {
    /** Takes the focus from the view and closes the keyboard. */
    @JvmStatic
    fun clearFocusWithKeyboard(activity: Activity, view: View) {
        view.clearFocus()
        ServiceLocator.hideKeyboard(activity, view)
    }
}
