package app.payment2

import android.app.Activity
import contract.TaskCallback

/**
 * Closes the billing screens once the paid recording has been handed on; [status] is 0 while the
 * payment is still processing and 1 once it has succeeded.
 */
class StatusCallback(val fragment: PaymentMethodFragment, val status: Int) : TaskCallback {
    override fun onComplete() {
        val activity = fragment.activity ?: return
        activity.runOnUiThread {
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }
    }
}
