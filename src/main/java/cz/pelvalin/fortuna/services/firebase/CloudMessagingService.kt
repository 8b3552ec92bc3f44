/*
 * Receives Firebase Cloud Messaging pushes and token refreshes. Each incoming message goes to
 * exactly one of the two push SDKs, chosen by PushConnector's check. In either case, its data is
 * then copied into a Bundle, which drives analytics tracking and a locally built notification. A
 * new token is handed to both SDKs, saved in persistentData, and then used to refresh the
 * notification config through a PushManager resolved from Koin.
 */
package cz.pelvalin.fortuna.services.firebase

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.util.Log
import com.exponea.sdk.Exponea
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import cz.pelvalin.fortuna.persistence.PersistentData
import cz.pelvalin.fortuna.utils.PushNotificationFactory
import cz.pelvalin.fortuna.utils.analytics.Analytics
import fortuna.core.log.FortunaLogger
import melnotro.notification.PushManager
import galroren.core.PushConnector
import app.util.LocaleContextProvider
import app.util.PushNotificationHelper
import org.koin.android.ext.android.get
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.error.InstanceCreationException

/**
 * Custom implementation of the firebase cloud messaging service.
 * */
class CloudMessagingService : FirebaseMessagingService(), KoinComponent {

    companion object {
        val TAG: String = CloudMessagingService::class.java.name
    }

    /**
     * Resolved lazily, on first use, when the service's context is already attached.
     */
    private val notificationManager by lazy {
        getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    private val persistentData: PersistentData by inject()

    private val pushConfig: LocaleContextProvider by inject()

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        FortunaLogger.logDebug(remoteMessage.data.toString(), TAG)
        // The Bundle steps below run whichever branch is taken.
        if (PushConnector.isXtremePushMessage(this@CloudMessagingService, remoteMessage)) {
            PushConnector.forwardMessage(this@CloudMessagingService, remoteMessage)
        } else {
            Exponea.handleRemoteMessage(this@CloudMessagingService, remoteMessage.data, notificationManager, true)
        }
        // The factory and the helper take a Bundle, so every data entry is copied over as a
        // string.
        val bundle = Bundle()
        for (entry in remoteMessage.data.entries) {
            bundle.putString(entry.key, entry.value)
        }
        val messageKey = PushNotificationFactory.getReceiveMessageKey(bundle)
        // A null key only skips the analytics event; the notification below is still built.
        messageKey?.let {
            Analytics.trackPushNotification(it)
        }
        // A fresh themed context and helper are created for each message.
        PushNotificationHelper(pushConfig.createThemedContext()).pushFromBundle(bundle, persistentData)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Exponea.handleNewToken(applicationContext, token)
        PushConnector.forwardNewToken(this@CloudMessagingService, token)

        // The two SDK calls above sit outside this try, so their exceptions are not caught here.
        try {
            Log.d(TAG, "FCM Token refreshed")
            persistentData.setGcmRegistrationToken(token)

            // Resolved here rather than injected, so that a Koin creation failure lands in the
            // catches below.
            val pushManager = get<PushManager>()
            pushManager.updateNotificationConfig()
        } catch (e: InstanceCreationException) {
            Log.e(TAG, "InstanceCreationException probably because of no endpoint on openshift")
        } catch (e: Exception) {
            FortunaLogger.logError(e, "Failed to complete token refresh", TAG)
            // Any other failure, including one from saving the token or updating the config,
            // resets the stored token to null.
            persistentData.setGcmRegistrationToken(null)
        }
    }
}
