/*
 * Registers the app's notification channels and turns data bundles into pushed notifications. The
 * companion's createChannels needs only a Context: it creates four channels by fixed id and
 * deletes two other ids. An instance keeps the Context it was built with, plus the last
 * PushNotification that PushNotificationFactory produced. pushFromBundle builds and pushes one
 * notification from a Bundle, and pushPending pushes the stored one again.
 */
package app.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import cz.pelvalin.fortuna.model.notification.PushNotification;
import cz.pelvalin.fortuna.persistence.PersistentData;
import cz.pelvalin.fortuna.ro.R;
import cz.pelvalin.fortuna.utils.PushNotificationFactory;

import kotlin.jvm.internal.Intrinsics;

public final class PushNotificationHelper {
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;
    public final Context context;
    public PushNotification notification;

    public static final class Companion {
        public Companion() {
        }

        /**
         * Each create method does nothing when the manager is null; importance 4 is
         * NotificationManager.IMPORTANCE_HIGH.
         */
        public final void createInPlayChannel(Context context, NotificationManager notificationManager) {
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(new NotificationChannel("fortuna_in_play_channel", context.getResources().getString(R.string.in_play_notification_channel_name), 4));
            }
        }

        public final void createMatchStartChannel(Context context, NotificationManager notificationManager) {
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(new NotificationChannel("fortuna_match_start_channel", context.getResources().getString(R.string.match_start_notification_channel_name), 4));
            }
        }

        public final void createTicketChannel(Context context, NotificationManager notificationManager) {
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(new NotificationChannel("fortuna_ticket_channel", context.getResources().getString(R.string.ticket_notification_channel_name), 4));
            }
        }

        public final void createUpdateChannel(Context context, NotificationManager notificationManager) {
            if (notificationManager != null) {
                // The update channel is the only one of the four created with importance 2,
                // IMPORTANCE_LOW.
                notificationManager.createNotificationChannel(new NotificationChannel("fortuna_update_channel", context.getResources().getString(R.string.update_notification_channel_name), 2));
            }
        }

        public final void createChannels(Context context) {
            NotificationManager notificationManager;
            Intrinsics.checkNotNullParameter(context, "context");
            // The system service may not be a NotificationManager; in that case every create and
            // delete below is skipped. Running this again with the same ids does not add duplicate
            // channels.
            Object systemService = context.getSystemService("notification");
            if (systemService instanceof NotificationManager) {
                notificationManager = (NotificationManager) systemService;
            } else {
                notificationManager = null;
            }
            Companion companion = this;
            companion.createTicketChannel(context, notificationManager);
            companion.createMatchStartChannel(context, notificationManager);
            companion.createUpdateChannel(context, notificationManager);
            companion.createInPlayChannel(context, notificationManager);
            // The ids fortuna_default_channel and fortuna_marketing_channel are deleted after the
            // four channels are created.
            if (notificationManager != null) {
                notificationManager.deleteNotificationChannel("fortuna_default_channel");
            }
            if (notificationManager != null) {
                notificationManager.deleteNotificationChannel("fortuna_marketing_channel");
            }
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public PushNotificationHelper(Context mContext) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.context = mContext;
    }

    /**
     * Pushes the last built notification again; nothing happens if none was built or the factory
     * returned null.
     */
    public final void pushPending() {
        PushNotification pushNotification = this.notification;
        if (pushNotification != null) {
            pushNotification.push();
        }
    }

    public final void pushFromBundle(Bundle data, PersistentData persistentData) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(persistentData, "persistentData");
        buildNotification(data, persistentData);
    }

    public final void buildNotification(Bundle bundle, PersistentData persistentData) {
        // The field is overwritten even with null, so a bundle the factory returns null for also
        // drops the previous notification and leaves pushPending with nothing to push.
        PushNotification createNotification = PushNotificationFactory.INSTANCE.createNotification(bundle);
        this.notification = createNotification;
        if (createNotification != null) {
            createNotification.buildAndPush(this.context, persistentData);
        }
    }
}
