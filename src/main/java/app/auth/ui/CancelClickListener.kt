package app.auth.ui

import android.content.DialogInterface

/**
 * Closes the dialog it is set on; [index] tells the merged listeners apart.
 */
class CancelClickListener(private val index: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
