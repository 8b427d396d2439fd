package billing

import api.ApiService
import app.events.HideProgressEvent
import app.events.RefreshEvent
import app.events.RxBus
import app.session.SessionPreferences
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.brinonor.accounts.Accounts
import com.brinonor.TestBackend
import com.brinonor.presentation.home.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PlayBillingTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun pointAtBackend() {
            TestBackend.server
        }
    }

    private val server get() = TestBackend.server

    @After
    fun stop() = stopKoin()

    @Test
    fun anUnconfirmedReceiptGrantsNoHours() {
        val app = RuntimeEnvironment.getApplication()
        // The app's Koin container, as the application started it.
        val koin = GlobalContext.get()
        val email = Accounts.signUp()
        val tokens = Accounts.post("v2/token", """{"emailOrUsername":"$email","password":"${Accounts.PASSWORD}"}""")
        SessionPreferences.saveTokens(Regex("\"accessToken\":\"(\\w+)").find(tokens)!!.groupValues[1], null, null, null)
        // The home screen's purchase updates go to its billing lifecycle.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val lifecycle = home.lifecycleHolder as BillingClientLifecycle
        val hidden = RxBus.observeEvents(HideProgressEvent::class.java).test()
        val refreshed = RxBus.observeEvents(RefreshEvent::class.java).test()

        // A purchase as the store would report it: its receipt is sent to the backend, which
        // can't confirm it, so no hours are granted and the profile only hides its progress.
        val purchase = Purchase(
            """{"orderId":"GPA.1","packageName":"${app.packageName}","productId":"one_hour","purchaseTime":1,"purchaseState":0,"purchaseToken":"token-1","quantity":1}""",
            "signature"
        )
        lifecycle.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(), listOf(purchase))
        Accounts.waitFor("the receipt check") { hidden.values().isNotEmpty() }
        assertEquals(0, refreshed.values().size)
        assertEquals(0L, koin.get<ApiService>().getUser().blockingGet().availableSeconds)
    }
}
