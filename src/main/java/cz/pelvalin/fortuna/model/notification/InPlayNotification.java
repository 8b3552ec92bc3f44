/*
 * Turns a push payload into an in-play notification keyed by the bundle's "eventId". buildAndPush
 * posts through push only after the superclass build succeeds, and getContentBundle forwards the
 * event id under the key "matchId". The group, summary id and priority getters place it in the
 * in-play group at default priority. It is allowed under any stored settings and supplies no click
 * intent.
 */
package cz.pelvalin.fortuna.model.notification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cz.pelvalin.fortuna.persistence.PersistentData;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class InPlayNotification extends PushNotification {
    public static final InPlayCompanion Companion = new InPlayCompanion(null);
    public static final int $stable = 0;

    private static final String BUNDLE_GCM_EVENT_ID = "eventId";
    private final String eventId;

    public InPlayNotification(Bundle data) {
        super(data);
        Intrinsics.checkNotNullParameter(data, "data");
        // Null when the payload has no "eventId" entry.
        this.eventId = data.getString("eventId");
    }

    @Override
    public boolean buildAndPush(Context context, PersistentData persistentData) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(persistentData, "persistentData");
        // A failed superclass build returns false without posting.
        if (!super.buildAndPush(context, persistentData)) {
            return false;
        }
        push();
        return true;
    }

    @Override
    public Bundle getContentBundle() {
        Bundle contentBundle = super.getContentBundle();
        // The id is stored under "matchId" rather than "eventId"; a null id is put as a null
        // value.
        contentBundle.putString("matchId", this.eventId);
        return contentBundle;
    }

    @Override
    public boolean allowed(PersistentData persistentData) {
        Intrinsics.checkNotNullParameter(persistentData, "persistentData");
        return true;
    }

    @Override
    public String getGroup() {
        return PushNotification.NOTIFICATION_GROUP_IN_PLAY;
    }

    @Override
    public String getGroupId() {
        return PushNotification.NOTIFICATION_GROUP_IN_PLAY;
    }

    @Override
    public Intent getOnClickAction(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // No click intent is built for in-play notifications, whatever the context.
        return null;
    }

    @Override
    public PushNotification.Priority getPriority() {
        return PushNotification.Priority.DEFAULT;
    }

    @Override
    public int getSummaryId() {
        return PushNotification.NOTIFICATION_GROUP_IN_PLAY_SUMMARY_ID;
    }

    /**
     * Has no members; the public constructor ignores its marker and delegates to the private one.
     */
    public static final class InPlayCompanion {
        private InPlayCompanion() {
        }

        public InPlayCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
