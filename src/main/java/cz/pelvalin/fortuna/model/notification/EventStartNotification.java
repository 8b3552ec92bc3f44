/*
 * Turns an incoming push payload into a notification for an event that is starting, taking the
 * event id from the bundle key "eventId". buildAndPush lets the superclass build first and posts
 * with push only when that build succeeds. The group, summary id and priority getters place the
 * notification in the event-start group at default priority. A click opens a view intent on a URI
 * built from "eventstart" and the event id.
 */
package cz.pelvalin.fortuna.model.notification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cz.pelvalin.fortuna.persistence.PersistentData;
import cz.pelvalin.fortuna.utils.analytics.Analytics;
import cz.pelvalin.fortuna.utils.navigation.Navigation;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EventStartNotification extends PushNotification {
    public static final EventStartCompanion Companion = new EventStartCompanion(null);
    public static final int $stable = 0;
    private static final String BUNDLE_GCM_EVENT_ID = "eventId";
    private final String eventId;

    public EventStartNotification(Bundle data) {
        super(data);
        Intrinsics.checkNotNullParameter(data, "data");
        // Null when the payload lacks the key; it is passed unchanged into the click URI.
        this.eventId = data.getString("eventId");
    }

    @Override
    public boolean buildAndPush(Context context, PersistentData persistentData) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(persistentData, "persistentData");
        // When the superclass build fails, the notification is not posted and false is returned.
        if (!super.buildAndPush(context, persistentData)) {
            return false;
        }
        push();
        return true;
    }

    @Override
    public Intent getOnClickAction(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The open is logged each time an intent is requested, before the intent is built.
        Analytics.instance.logEvent("notification_open_eventStart", null);
        Intent intent = new Intent(Intent.ACTION_VIEW, Navigation.INSTANCE.buildUri("eventstart", this.eventId));
        // FLAG_ACTIVITY_NEW_TASK is needed when the intent is started from outside an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    public boolean allowed(PersistentData persistentData) {
        Intrinsics.checkNotNullParameter(persistentData, "persistentData");
        // Always allowed; no stored setting is consulted.
        return true;
    }

    @Override
    public String getGroup() {
        return PushNotification.NOTIFICATION_GROUP_EVENT_START;
    }

    @Override
    public String getGroupId() {
        return PushNotification.NOTIFICATION_GROUP_EVENT_START;
    }

    @Override
    public PushNotification.Priority getPriority() {
        return PushNotification.Priority.DEFAULT;
    }

    @Override
    public int getSummaryId() {
        return PushNotification.NOTIFICATION_GROUP_EVENT_START_SUMMARY_ID;
    }

    /**
     * Has no members of its own; the public constructor ignores its marker argument and delegates
     * to the private one.
     */
    public static final class EventStartCompanion {
        private EventStartCompanion() {
        }

        public EventStartCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
