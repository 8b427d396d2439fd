// Stands in for Google Pay's PaymentData (play-services-wallet, not served here): no Google Pay sheet
// ever runs, so no result intent carries payment data.
package wallet

import android.content.Intent

class WalletResult private constructor(val json: String) {
    companion object {
        @JvmStatic
        fun getFromIntent(intent: Intent): WalletResult? = null
    }
}
