/*
 * Listens for broadcasts and reacts only to the notification-dismissed action that carries a
 * recognised notification type. It reads the type code from the intent extras, then handles the
 * dismissal on a new thread. On that thread it logs an analytics event when the type has a dismiss
 * key, then asks the helper to push pending notifications.
 */
package cz.pelvalin.fortuna.receivers.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;

import cz.pelvalin.fortuna.model.notification.TypeNotification;
import cz.pelvalin.fortuna.utils.PushNotificationFactory;
import cz.pelvalin.fortuna.utils.analytics.Analytics;

import app.util.PushNotificationHelper;

public final class NotificationReceiver extends BroadcastReceiver {

	public static final void processDismissal(Context context, TypeNotification type) {
		// The application context is used because the work continues on another thread after
		// onReceive returns.
		Context appContext = context.getApplicationContext();
		String messageKey = PushNotificationFactory.INSTANCE.getDismissMessageKey(type);

		if (messageKey != null) {
			Analytics.INSTANCE.logEvent(messageKey, null);
		}

		new PushNotificationHelper(appContext).pushPending();
	}

	// Handles the dismissal off the main thread.
	public final void dismissAsync(Context context, TypeNotification type) {
		new Thread(() -> processDismissal(context, type)).start();
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		BaseBundle extras = intent.getExtras();
		// A missing extras bundle gives a null code instead of throwing.
		String notificationTypeCode = extras != null ? extras.getString("notificationType") : null;

		TypeNotification type = TypeNotification.Companion.fromCode(notificationTypeCode);

		// Both a resolved type and the dismissed action are required; any other broadcast is
		// ignored.
		if (type != null && "notification_dismissed_action".equals(action)) {
			dismissAsync(context, type);
		}
	}
}
