package com.brinonor.utils

import android.os.Bundle
import android.util.Log
import collection.ArrayBackedMap
import com.google.android.material.datepicker.i_2
import com.google.firebase.messaging.FirebaseMessagingService
import app.events.AuthToken
import events.EventDispatcher
import events.NotificationReceivedEvent
import messaging.PushMessage
import messaging.PushNotification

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
    override fun onMessageReceived(remoteMessage: PushMessage) {
        // Every message raises NotificationReceivedEvent before any parsing, even one that carries
        // nothing else.
        EventDispatcher.dispatch(NotificationReceivedEvent())

        val notification = remoteMessage.data
        // raw payload of the message as delivered by FCM
        val data: Bundle = remoteMessage.bundle

        // build the data map from the bundle, leaving out the keys that FCM reserves for itself
        if (notification == null) {
            val jsonMap = ArrayBackedMap<String, String>()
            for (s in data.keySet()) {
                val json = data[s]
                // only string values belong to the data map
                if (json is String) {
                    val svalue = json as String
                    if (s.startsWith("google.") || s.startsWith("gcm.") || s == "from" || s == "message_type" || s == "collapse_key") {
                        continue
                    }
                    jsonMap[s] = svalue
                }
            }
            // The bundle is scanned only when data was null; a map already present is kept
            // unchanged.
            remoteMessage.data = jsonMap

        }

        val msg = remoteMessage.data
        Log.w("BrinoNorFMS", "onMessageReceived $remoteMessage $msg")
        // parse the notification part of the bundle if it has not been parsed yet
        if (remoteMessage.notification == null) {
            // A notification is built from the raw bundle only when none was set and i_2.E accepts
            // the bundle.
            if (i_2.E(data)) {
                remoteMessage.notification = PushNotification(i_2(data))
            }
        }
        val titlet = remoteMessage.notification
        Log.w("BrinoNorFMS", "onMessageReceived " + titlet?.title)

        if (remoteMessage.notification == null) {
            if (i_2.E(data)) {
                remoteMessage.notification = PushNotification(i_2(data))
            }
        }
        val notifyBodyLabeld = remoteMessage.notification
        Log.w("BrinoNorFMS", "onMessageReceived " + notifyBodyLabeld?.body)
    }

    /**
     * @param token to send to application
     */
    override fun onNewToken(token: String) {
        // Each new token is forwarded as an AuthToken event, with no check or storage here.
        EventDispatcher.dispatch(AuthToken(token))
    }
}
