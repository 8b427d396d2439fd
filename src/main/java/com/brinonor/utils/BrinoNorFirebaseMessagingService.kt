package com.brinonor.utils

import android.util.Log
import com.google.firebase.messaging.FirebaseMessagingService
import app.events.AuthToken
import app.events.RxBus as EventDispatcher
import app.events.NotificationReceivedEvent
import com.google.firebase.messaging.RemoteMessage

/**
 * Receives messages and token updates from Firebase Cloud Messaging.
 */
class BrinoNorFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Called for every message from the server, whether it carries a notification visible to the user
     * or only data used by the application.
     *
     * @param remoteMessage is the Object represented by FCM for message that which are sent from server
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Every message raises NotificationReceivedEvent before any parsing, even one that carries
        // nothing else.
        EventDispatcher.post(NotificationReceivedEvent())

        // The data map leaves out the keys that FCM reserves for itself.
        val msg = remoteMessage.data
        Log.w("BrinoNorFMS", "onMessageReceived $remoteMessage $msg")
        val titlet = remoteMessage.notification
        Log.w("BrinoNorFMS", "onMessageReceived " + titlet?.title)

        val notifyBodyLabeld = remoteMessage.notification
        Log.w("BrinoNorFMS", "onMessageReceived " + notifyBodyLabeld?.body)
    }

    /**
     * @param token to send to application
     */
    override fun onNewToken(token: String) {
        // Each new token is forwarded as an AuthToken event, with no check or storage here.
        EventDispatcher.post(AuthToken(token))
    }
}
