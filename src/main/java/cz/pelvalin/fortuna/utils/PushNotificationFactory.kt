/*
 * Builds push notification objects and their analytics message keys from an incoming message
 * Bundle. Each method reads the "type" string, or takes an already parsed TypeNotification, and
 * maps it through a when expression. A type that is not listed yields null, so callers must treat
 * null as "ignore this message".
 */
package cz.pelvalin.fortuna.utils

import android.os.Bundle
import cz.pelvalin.fortuna.model.notification.EventStartNotification
import cz.pelvalin.fortuna.model.notification.InPlayNotification
import cz.pelvalin.fortuna.model.notification.PushNotification
import cz.pelvalin.fortuna.model.notification.TicketNotification
import cz.pelvalin.fortuna.model.notification.TypeNotification
import cz.pelvalin.fortuna.model.notification.UrlPushNotification
import cz.pelvalin.fortuna.repository.TranslationsRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object PushNotificationFactory : KoinComponent {

    /**
     * Resolved lazily from Koin on first use and passed only to TicketNotification, which needs
     * translated texts.
     */
    private val translationsRepository by inject<TranslationsRepository>()

    /**
     * TICKET and TICKET_CHANGE share one class; an unknown or missing "type" returns null.
     */
    fun createNotification(data: Bundle): PushNotification? {
        return when (TypeNotification.Companion.fromCode(data.getString("type"))) {
            TypeNotification.TICKET, TypeNotification.TICKET_CHANGE -> TicketNotification(data, translationsRepository)
            TypeNotification.APP_UPDATE -> UrlPushNotification(data)
            TypeNotification.IN_PLAY -> InPlayNotification(data)
            TypeNotification.EVENT_START -> EventStartNotification(data)
            else -> null
        }
    }

    /**
     * APP_UPDATE creates a notification in createNotification but has no receive key here, so it
     * returns null.
     */
    fun getReceiveMessageKey(data: Bundle): String? {
        return when (TypeNotification.Companion.fromCode(data.getString("type"))) {
            TypeNotification.TICKET, TypeNotification.TICKET_CHANGE -> "notification_receive_ticket"
            TypeNotification.IN_PLAY -> "notification_receive_inPlay"
            TypeNotification.EVENT_START -> "notification_receive_eventStart"
            else -> null
        }
    }

    /**
     * Takes the parsed type rather than the Bundle; a null type falls through to null.
     */
    fun getDismissMessageKey(notification: TypeNotification?): String? {
        return when (notification) {
            TypeNotification.TICKET, TypeNotification.TICKET_CHANGE -> "notification_dismiss_ticket"
            TypeNotification.IN_PLAY -> "notification_dismiss_inPlay"
            TypeNotification.EVENT_START -> "notification_dismiss_eventStart"
            else -> null
        }
    }
}
