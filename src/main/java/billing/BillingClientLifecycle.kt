package billing

import io.reactivex.rxjava3.kotlin.subscribeBy
import app.events.HideProgressEvent
import app.events.RefreshEvent
import app.events.RxBus
import app.repository.AppRepositoryImpl
import app.repository.DrareMexRepository
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.brinonor.data.dto.ValidateGoogleReceiptRequestDto
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import lifecycle.LifecycleHolder

/**
 * Follows the home screen and receives the purchase updates of its billing client. Each purchased
 * item's receipt is sent to the backend, which credits the account once it has checked the
 * receipt with the store; then the profile loads the account again. With no purchase (cancelled,
 * or the store unavailable) the profile only hides its progress.
 */
class BillingClientLifecycle(private val repository: DrareMexRepository) : LifecycleHolder {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        val paid = purchases.orEmpty().filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK || paid.isEmpty()) {
            RxBus.post(HideProgressEvent())
            return
        }
        paid.forEach(::validateReceipt)
    }

    private fun validateReceipt(purchase: Purchase) {
        val request = ValidateGoogleReceiptRequestDto(
            purchase.orderId.orEmpty(),
            purchase.packageName,
            purchase.products.firstOrNull().orEmpty(),
            purchase.purchaseTime,
            purchase.purchaseState,
            purchase.purchaseToken,
            purchase.quantity
        )
        (repository as AppRepositoryImpl).appApi.validateGoogleReceipt(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeBy(
            { _: Any? -> RxBus.post(HideProgressEvent()) },
            { _: Any? -> RxBus.post(RefreshEvent()) }
        )
    }
}
