package app.actions

import android.view.View
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener

/**
 * Receives the in-app purchases queried on resume; with none left to handle, the progress bar
 * is hidden.
 */
class PurchasesCallbacks(private val fragment: ProfileFragment) : PurchasesResponseListener {
    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>) {
        if (purchases.isEmpty()) {
            fragment.activity?.runOnUiThread { fragment.binding.progressBar.visibility = View.GONE }
        }
    }
}
