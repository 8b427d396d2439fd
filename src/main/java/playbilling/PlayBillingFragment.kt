package playbilling

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PurchasesUpdatedListener

/**
 * Holds the Google Play billing client of the home screen; purchase updates go to [listener].
 */
class PlayBillingFragment(context: Context, listener: PurchasesUpdatedListener) {
    val client: BillingClient = BillingClient.newBuilder(context)
        .setListener(listener)
        .enablePendingPurchases()
        .build()
}
