/*
 * Forwards analytics events to the Exponea SDK, with one SDK call per event subtype. Identify
 * events register customer ids with default properties. Unspecified events anonymize the customer.
 * Purchase, purchase-item and search events are tracked with their own properties and event type.
 */
package app.analytics

import android.util.Log
import com.exponea.sdk.Exponea
import com.exponea.sdk.models.PropertiesList

class ExponeaTracker : AnalyticsListener {
    override fun track(event: AnalyticsEvent) {
        when (event) {
            is AnalyticsEvent.IdentifyUser -> {
                // Only this branch checks initialization and catches and logs exceptions; the
                // other branches call the SDK unguarded, and subtypes not listed here do nothing.
                try {
                    if (Exponea.isInitialized) {
                        val customerIds = event.buildCustomerIds()
                        Exponea.identifyCustomer(customerIds, PropertiesList(Exponea.defaultProperties))
                    }
                } catch (e: Exception) {
                    Log.e("BloomreachProvider", "Exception logging event", e)
                }
            }

            is AnalyticsEvent.Unspecified -> {
                Exponea.anonymize()
            }

            is AnalyticsEvent.Purchase -> Exponea.trackEvent(
                properties = event.buildProperties(),
                eventType = event.eventType
            )

            is AnalyticsEvent.PurchaseItem -> Exponea.trackEvent(
                properties = event.buildProperties(),
                eventType = event.eventType
            )

            is AnalyticsEvent.Search -> Exponea.trackEvent(
                properties = event.buildProperties(),
                eventType = event.eventType
            )
        }
    }

}
