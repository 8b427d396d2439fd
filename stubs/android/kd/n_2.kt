// Stands in for Google Pay's PaymentsClient (play-services-wallet, not served here): Google Pay is not
// available on this device, so every isReadyToPay request answers not ready.
package kd

import android.app.Activity

class n_2(val activity: Activity, val options: r_2) {
    /** isReadyToPay: the answer is always false. */
    fun c(request: f_2): ReadyTask = ReadyTask(false)

    /** The finished isReadyToPay task and its answer. */
    class ReadyTask(val result: Boolean) {
        /** addOnCompleteListener: the task is already complete, so the listener runs at once. */
        fun b(listener: (ReadyTask) -> Unit): ReadyTask {
            listener(this)
            return this
        }
    }
}
