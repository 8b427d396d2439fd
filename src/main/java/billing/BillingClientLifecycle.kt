package billing

import app.events.HideProgressEvent
import app.events.RxBus
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import lifecycle.LifecycleHolder

/**
 * Follows the home screen and receives the purchase updates of its billing client: when an
 * update arrives, the profile hides its progress and loads the account again.
 */
class BillingClientLifecycle : LifecycleHolder {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        RxBus.post(HideProgressEvent())
    }
}
