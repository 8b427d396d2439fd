/*
 * Checks that the messaging service is declared for the Firebase messaging action, then calls it
 * directly. A new token and a data message must each reach RxBus. They are observed through test
 * observers subscribed before the service is set up.
 */
package com.brinonor.accounts

import android.content.Intent
import android.os.Bundle
import app.events.AuthToken
import app.events.NotificationReceivedEvent
import app.events.RxBus
import com.brinonor.utils.BrinoNorFirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PushTest {

    @After
    fun stopApp() = stopKoin()

    @Test
    fun theServiceIsRegisteredAndPassesTokensAndMessagesToTheBus() {
        val app = RuntimeEnvironment.getApplication()
        // The service's declaration is found by querying services for the messaging action within
        // this package.
        val registered = app.packageManager.queryIntentServices(Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0)
        assertTrue(registered.any { it.serviceInfo.name == BrinoNorFirebaseMessagingService::class.java.name })
        val tokens = RxBus.observeEvents(AuthToken::class.java).test()
        val messages = RxBus.observeEvents(NotificationReceivedEvent::class.java).test()
        val service = Robolectric.setupService(BrinoNorFirebaseMessagingService::class.java)

        service.onNewToken("device-token-1")
        service.onMessageReceived(RemoteMessage(Bundle().apply { putString("recordId", "r-1") }))

        // The token arrives unchanged; for the message only the count of events is checked, not
        // its content.
        assertEquals(listOf("device-token-1"), tokens.values().map { it.token })
        assertEquals(1, messages.values().size)
    }
}
