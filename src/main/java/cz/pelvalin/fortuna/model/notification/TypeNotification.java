/*
 * Maps each notification type to the code that arrives in the push message's type field. fromCode
 * turns a received code back into its constant, and the constructor of the push notification uses
 * that constant to choose a channel.
 */
package cz.pelvalin.fortuna.model.notification;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum TypeNotification {
    /**
     * The codes are all distinct, so fromCode can return the first match.
     */
    TICKET("ticket"),
    APP_UPDATE("update"),
    TICKET_CHANGE("ticketchange"),
    EVENT_START("eventstart"),
    IN_PLAY("inplay");
    public static final TypeNotificationCompanion Companion = new TypeNotificationCompanion(null);
    private final String code;

    public static final class TypeNotificationCompanion {
        private TypeNotificationCompanion() {
        }

        public TypeNotificationCompanion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Linear, case-sensitive search over all constants; an unknown code or null gives null.
         * Example: "ticket" gives TICKET, but "TICKET" gives null.
         */
        public final TypeNotification fromCode(String code) {
            TypeNotification[] values = TypeNotification.values();
            int i = 0;
            while (true) {
                if (i >= values.length) {
                    return null;
                }
                TypeNotification typeNotification = values[i];
                if (Intrinsics.areEqual(typeNotification.getCode(), code)) {
                    return typeNotification;
                }
                i++;
            }
        }
    }

    private TypeNotification(String code) {
        this.code = code;
    }

    public final String getCode() {
        return this.code;
    }
}
