// Stands in for Google Pay's AutoResolveHelper (play-services-wallet, not served here): a result
// intent never carries a Google Pay status.
package wallet

import android.content.Intent

object ResultCodes {
    @JvmStatic
    fun getStatusFromIntent(intent: Intent?): Any? = null
}
