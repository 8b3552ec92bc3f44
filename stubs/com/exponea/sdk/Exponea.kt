// Stand-in for the Bloomreach Exponea Android SDK (com.exponea.sdk:sdk), which no registry reachable here serves.
// Only the members the app calls. It sends nothing anywhere: it keeps what it is given (configuration, customer,
// events, push token) in memory so that a run or test can read it back.
package com.exponea.sdk

import android.app.NotificationManager
import android.content.Context
import com.exponea.sdk.models.CustomerIds
import com.exponea.sdk.models.ExponeaConfiguration
import com.exponea.sdk.models.FlushMode
import com.exponea.sdk.models.PropertiesList

object Exponea {
    /** One tracked event: its type and properties. */
    data class TrackedEvent(val eventType: String?, val properties: PropertiesList)

    var isInitialized: Boolean = false
        private set
    var configuration: ExponeaConfiguration? = null
        private set
    var flushMode: FlushMode = FlushMode.PERIOD
    var isAutoPushNotification: Boolean = true
    var defaultProperties: HashMap<String, Any> = hashMapOf()
    var customerIds: CustomerIds = CustomerIds()
        private set
    var pushToken: String? = null
        private set
    val trackedEvents: MutableList<TrackedEvent> = mutableListOf()
    val receivedMessages: MutableList<Map<String, String>> = mutableListOf()

    fun init(context: Context, configuration: ExponeaConfiguration) {
        this.configuration = configuration
        defaultProperties = configuration.defaultProperties
        isInitialized = true
    }

    fun identifyCustomer(customerIds: CustomerIds, properties: PropertiesList) {
        this.customerIds = customerIds
    }

    fun anonymize() {
        customerIds = CustomerIds()
    }

    fun trackEvent(properties: PropertiesList, timestamp: Double? = null, eventType: String?) {
        trackedEvents.add(TrackedEvent(eventType, properties))
    }

    fun handleNewToken(context: Context, token: String) {
        pushToken = token
    }

    /** Keeps the message; it shows no notification. Returns whether the SDK took it. */
    fun handleRemoteMessage(
        applicationContext: Context,
        messageData: Map<String, String>?,
        manager: NotificationManager,
        showNotification: Boolean = true
    ): Boolean {
        if (!isInitialized || messageData == null) return false
        receivedMessages.add(messageData)
        return true
    }
}
