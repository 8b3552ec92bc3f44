/*
 * Turns a push message Bundle into an Android notification posted through
 * NotificationManagerCompat. The constructor reads the title, body, type code and sound flag,
 * takes the id from the bundle's hashCode and picks a channel from the type. buildAndPush must run
 * first: if the subclass's allowed check passes and a channel exists, it prepares a builder with
 * click and dismiss intents, adds lights and sound outside quiet hours, and posts the group
 * summary. push then posts the notification itself. Subclasses supply the permission check, group
 * keys, summary id, priority and an optional click intent.
 */
package cz.pelvalin.fortuna.model.notification;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Bundle;

import cz.pelvalin.fortuna.activities.LauncherActivity;
import cz.pelvalin.fortuna.model.configuration.LocalConfig;
import cz.pelvalin.fortuna.persistence.PersistentData;
import cz.pelvalin.fortuna.receivers.notifications.NotificationReceiver;
import cz.pelvalin.fortuna.ro.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import app.util.DeviceInfo;
import kotlin.Unit;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class PushNotification {

    public static final PushNotificationCompanion Companion;
    public static final String BUNDLE_GCM_TITLE = "title";
    public static final String BUNDLE_GCM_BODY = "text";
    public static final String BUNDLE_GCM_TYPE = "type";
    public static final String BUNDLE_GCM_SOUND = "sound";
    /**
     * These actions let the click and dismiss intents be told apart; the id and type extras travel
     * with both.
     */
    public static final String NOTIFICATION_CLICKED_ACTION = "cz.pelvalin.fortuna.NOTIFICATION_CLICKED_ACTION";
    public static final String NOTIFICATION_DISMISSED_ACTION = "notification_dismissed_action";
    public static final String EXTRA_NOTIFICATION_ID = "notificationId";
    public static final String EXTRA_NOTIFICATION_TYPE = "notificationType";
    public static final int $stable = 8;
    /**
     * Default icon for notification in status bar
     */
    public static final int DEFAULT_SMALL_ICON;
    /**
     * Default value for sound to be played
     */
    public static final boolean DEFAULT_SOUND = true;
    /**
     * Default time in milliseconds to lit on
     */
    public static final int DEFAULT_LED_ON_MS = 1600;
    /**
     * Default time in milliseconds to lit off
     */
    public static final int DEFAULT_LED_OFF_MS = 400;
    public static final String NOTIFICATION_GROUP_TICKET = "group_ticket";
    public static final int NOTIFICATION_GROUP_TICKET_SUMMARY_ID = 103;
    public static final String NOTIFICATION_GROUP_UPDATE = "group_update";
    public static final int NOTIFICATION_GROUP_UPDATE_SUMMARY_ID = 104;
    public static final String NOTIFICATION_GROUP_EVENT_START = "group_event_start";
    public static final int NOTIFICATION_GROUP_EVENT_START_SUMMARY_ID = 102;
    public static final String NOTIFICATION_GROUP_IN_PLAY = "group_in_play";
    public static final int NOTIFICATION_GROUP_IN_PLAY_SUMMARY_ID = 105;
    private String title = "";
    private String body = "";
    private TypeNotification type;
    /**
     * Set from the bundle's hashCode. It also serves as the request code of both PendingIntents
     * and as the notify id in push.
     */
    private int id;
    private boolean sound;
    /**
     * Both are set by buildAndPush and cleared when it declines, so push posts only after a
     * successful buildAndPush.
     */
    private NotificationCompat.Builder notificationBuilder;
    /**
     * Null when the type code was missing or unknown, which makes buildAndPush decline.
     */
    private String channel;
    private NotificationManagerCompat notificationManager;

    static {
        Companion = new PushNotificationCompanion(null);
        DEFAULT_SMALL_ICON = R.drawable.ic_notification;
    }

    /**
     * Checked first by buildAndPush; returning false means nothing is built or posted.
     */
    public abstract boolean allowed(PersistentData persistentData);

    /**
     * GROUP_ALERT_CHILDREN keeps the summary itself silent, so only the grouped notifications
     * alert. setGroupSummary makes this notification the collapsed header for the group key passed
     * in.
     */
    private final Notification buildSummaryNotification(Context context, String channel, String group) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channel);
        Notification notification = builder.setSmallIcon(R.drawable.ic_notification).setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_CHILDREN).setGroup(group).setGroupSummary(true).setAutoCancel(true).build();
        Intrinsics.checkNotNullExpressionValue(notification, "Builder(context, channel…rue)\n            .build()");
        return notification;
    }

    /**
     * Group key set on the notification itself; the notification joins the summary only if this
     * key equals getGroupId.
     */
    public abstract String getGroup();

    public abstract String getGroupId();

    /**
     * Notify id of the summary. The summary is posted with no tag, so posting again under the same
     * id updates the existing summary.
     */
    public abstract int getSummaryId();

    // Adds PendingIntent.FLAG_IMMUTABLE on API 23 and newer
    private final int addImmutableFlag(int flags) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? flags | PendingIntent.FLAG_IMMUTABLE : flags;
    }

    /**
     * Fallback used when getOnClickAction returns null; getOnClick later overwrites its action and
     * component and adds the content extras again.
     */
    private final Intent createDefaultOnClickAction(Context context) {
        Intent intent = new Intent(context, NotificationReceiver.class);
        intent.setAction(NOTIFICATION_CLICKED_ACTION);
        intent.putExtras(getContentBundle());
        return intent;
    }

    /**
     * Fires a broadcast to NotificationReceiver when the user dismisses the notification. Using
     * the id as request code gives each notification its own PendingIntent, because differing
     * extras alone do not make PendingIntents distinct. FLAG_ONE_SHOT lets the broadcast be sent
     * only once.
     */
    private final PendingIntent createDeleteIntent(Context context) {
        Intent intent = new Intent(context, NotificationReceiver.class);
        intent.setAction(NOTIFICATION_DISMISSED_ACTION);
        intent.putExtras(getDeleteBundle());
        PendingIntent broadcast = PendingIntent.getBroadcast(context, this.id, intent, addImmutableFlag(PendingIntent.FLAG_ONE_SHOT));
        Intrinsics.checkNotNullExpressionValue(broadcast, "getBroadcast(context, id…ingIntent.FLAG_ONE_SHOT))");
        return broadcast;
    }

    /**
     * Extras shared by the click and delete intents: the id, and the type's code or a null string
     * when there is no type.
     */
    private final Bundle getNotificationBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_NOTIFICATION_ID, this.id);
        TypeNotification typeNotification = this.type;
        bundle.putString(EXTRA_NOTIFICATION_TYPE, typeNotification != null ? typeNotification.getCode() : null);
        return bundle;
    }

    /**
     * Uses the first Priority value below API 24 and the second from API 24 on; for HIGH that
     * gives 1 on API 23 and 4 on API 24.
     */
    private final int getNotificationPriority() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? getPriority().getDeprecatedPriority() : getPriority().getPriority();
    }

    /**
     * Always starts LauncherActivity, whatever component the subclass intent named, and puts the
     * clicked action and content extras on top of the subclass extras. Because of
     * FLAG_UPDATE_CURRENT, a notification posted again with the same id replaces the stored extras
     * with fresh ones.
     */
    private final PendingIntent getOnClick(Context context) {
        Intent onClickAction = getOnClickAction(context);
        if (onClickAction == null) {
            onClickAction = createDefaultOnClickAction(context);
        }
        onClickAction.setAction(NOTIFICATION_CLICKED_ACTION);
        onClickAction.setComponent(new ComponentName(context, LauncherActivity.class));
        onClickAction.putExtras(getContentBundle());
        // FLAG_UPDATE_CURRENT is used, with the notification id as request code.
        PendingIntent activity = PendingIntent.getActivity(context, this.id, onClickAction, addImmutableFlag(PendingIntent.FLAG_UPDATE_CURRENT));
        Intrinsics.checkNotNullExpressionValue(activity, "getActivity(\n           …PDATE_CURRENT),\n        )");
        return activity;
    }

    /**
     * May return null, in which case the default click intent is used.
     */
    public abstract Intent getOnClickAction(Context context);

    public abstract Priority getPriority();

    /**
     * True when quiet hours are enabled and the current minute lies in the stored window, with
     * both ends included. Both stored times are parsed and reformatted as zero-padded HH:mm, so
     * plain string comparison orders them correctly.
     */
    private final boolean quietHoursActive(PersistentData persistentData) {
        if (!persistentData.getQuietHoursChecked()) {
            return false;
        }
        SimpleDateFormat sdfOut = new SimpleDateFormat("HH:mm");
        SimpleDateFormat sdfIn = new SimpleDateFormat("HH:mm");
        String currentDateAndTime = sdfOut.format(new Date());
        try {
            String from = sdfOut.format(sdfIn.parse(persistentData.getQuietHoursFrom()));
            Intrinsics.checkNotNullExpressionValue(from, "sdfOut.format(sdfIn.pars…tentData.quietHoursFrom))");
            String to = sdfOut.format(sdfIn.parse(persistentData.getQuietHoursTo()));
            Intrinsics.checkNotNullExpressionValue(to, "sdfOut.format(sdfIn.pars…istentData.quietHoursTo))");
            // Quiet hours that span midnight have "from" later than "to"
            if (from.compareTo(to) > 0) {
                Intrinsics.checkNotNullExpressionValue(currentDateAndTime, "currentDateAndTime");
                // Window across midnight, e.g. 22:00 to 06:00: at 12:00 the current time is after
                // to and before from, so the result is false; at 23:00 or 05:00 this test fails
                // and the method returns true.
                if (from.compareTo(currentDateAndTime) > 0 && to.compareTo(currentDateAndTime) < 0) {
                    return false;
                }
            } else {
                Intrinsics.checkNotNullExpressionValue(currentDateAndTime, "currentDateAndTime");
                // Same-day window, e.g. 13:00 to 15:00: 12:00 or 16:00 lies outside it and 14:00
                // lies inside. When from equals to, only that one minute counts as quiet.
                if (from.compareTo(currentDateAndTime) > 0 || to.compareTo(currentDateAndTime) < 0) {
                    return false;
                }
            }
            return true;
        } catch (ParseException e) {
            // An unparseable stored time counts as quiet hours, so lights and sound stay off.
            e.printStackTrace();
            return true;
        }
    }

    private final void sendSummaryNotification(Context context, String channel) {
        // Group summaries are posted only from API 24 on. notificationManager must already be set,
        // and buildAndPush sets it just before calling this method.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            NotificationManagerCompat notificationManager = this.notificationManager;
            if (notificationManager != null) {
                notificationManager.notify(getSummaryId(), buildSummaryNotification(context, channel, getGroupId()));
            }
        }
    }

    /**
     * Prepares the notification and posts only its group summary. Returns false, after clearing
     * the builder and manager, when allowed declines or there is no channel.
     */
    public boolean buildAndPush(Context context, PersistentData persistentData) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(persistentData, "persistentData");
        if (allowed(persistentData)) {
            String channel = this.channel;
            if (channel != null) {
                // From API 26 the channel's own settings decide lights and sound, so the setLights
                // and setSound calls below matter only on older devices.
                this.notificationBuilder = new NotificationCompat.Builder(context, channel).setSmallIcon(R.drawable.ic_notification).setContentTitle(this.title)
                        .setColor(ContextCompat.getColor(context, R.color.ic_notification)).setContentText(this.body).setStyle(new NotificationCompat.BigTextStyle().bigText(this.body)).setAutoCancel(true)
                        .setPriority(getNotificationPriority()).setGroup(getGroup()).setContentIntent(getOnClick(context)).setDeleteIntent(createDeleteIntent(context));
                boolean quietHoursActive = quietHoursActive(persistentData);
                if (!quietHoursActive) {
                    NotificationCompat.Builder notificationBuilder = this.notificationBuilder;
                    if (notificationBuilder != null) {
                        notificationBuilder.setLights(ContextCompat.getColor(context, R.color.brand), DEFAULT_LED_ON_MS, DEFAULT_LED_OFF_MS);
                    }
                }
                // Sound needs both the message's sound flag and no active quiet hours, and it uses
                // the default notification ringtone.
                if (this.sound && !quietHoursActive) {
                    NotificationCompat.Builder notificationBuilder = this.notificationBuilder;
                    if (notificationBuilder != null) {
                        notificationBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
                    }
                }
                this.notificationManager = NotificationManagerCompat.from(context);
                // Only the summary is posted here; the notification itself waits for push.
                sendSummaryNotification(context, channel);
                return true;
            }
        }
        this.notificationBuilder = null;
        this.notificationManager = null;
        return false;
    }

    public final boolean getSound() {
        return this.sound;
    }

    public final String getTitle() {
        return this.title;
    }

    public final TypeNotification getType() {
        return this.type;
    }

    /**
     * Exact, case-sensitive match against four strings; "TRUE", "yes" or null give false.
     */
    public final boolean isStringBoolean(String value) {
        return value != null && (Intrinsics.areEqual(value, "true") || Intrinsics.areEqual(value, "false") || Intrinsics.areEqual(value, "1") || Intrinsics.areEqual(value, "0"));
    }

    /**
     * True only for "1" or "true"; anything else, including null, gives false.
     */
    public final boolean parseBoolean(String value) {
        return value != null && (Intrinsics.areEqual("1", value) || Intrinsics.areEqual("true", value));
    }

    public final void setBody(String body) {
        Intrinsics.checkNotNullParameter(body, "<set-?>");
        this.body = body;
    }

    public final void setSound(boolean sound) {
        this.sound = sound;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    public static final class PushNotificationCompanion {
        private PushNotificationCompanion() {
        }

        public PushNotificationCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public PushNotification(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "data");
        this.title = "";
        this.body = "";
        String typeCode = bundle.getString(BUNDLE_GCM_TYPE);
        // An unknown or missing type code leaves type null, which in turn leaves channel null.
        this.type = typeCode != null ? TypeNotification.Companion.fromCode(typeCode) : null;
        // Outside store mode the title gets the app tag and a colon as a prefix, e.g. tag T and
        // title Goal give "T: Goal". A missing title is joined as the text null.
        String appTag = !Intrinsics.areEqual(LocalConfig.INSTANCE.getMode(), "store") ? DeviceInfo.instance.getAppTag() + ": " : "";
        String titleValue = bundle.getString(BUNDLE_GCM_TITLE);
        this.title = appTag + titleValue;
        String bodyValue = bundle.getString(BUNDLE_GCM_BODY, "");
        Intrinsics.checkNotNullExpressionValue(bodyValue, "data.getString(BUNDLE_GCM_BODY, \"\")");
        this.body = bodyValue;
        this.id = bundle.hashCode();
        String soundValue = bundle.getString(BUNDLE_GCM_SOUND);
        // Sound defaults to true when the key is missing or is not one of the four boolean
        // strings; "0" or "false" turns it off.
        this.sound = isStringBoolean(soundValue) ? parseBoolean(soundValue) : true;
        String channel = null;
        TypeNotification typeNotification = this.type;
        if (typeNotification != null) {
            // Every TypeNotification value maps to a channel, and the two ticket types share one,
            // so channel stays null only when type is null.
            switch (typeNotification) {
                case TICKET:
                case TICKET_CHANGE:
                    channel = "fortuna_ticket_channel";
                    break;
                case APP_UPDATE:
                    channel = "fortuna_update_channel";
                    break;
                case EVENT_START:
                    channel = "fortuna_match_start_channel";
                    break;
                case IN_PLAY:
                    channel = "fortuna_in_play_channel";
                    break;
            }
        }
        this.channel = channel;
    }

    /**
     * Extras for the click intent; subclasses may override this, and by default it holds the id
     * and type code.
     */
    public Bundle getContentBundle() {
        return getNotificationBundle();
    }

    public Bundle getDeleteBundle() {
        return getNotificationBundle();
    }

    public final int getId() {
        return this.id;
    }

    public final NotificationCompat.Builder getNotificationBuilder() {
        return this.notificationBuilder;
    }

    public final NotificationManagerCompat getNotificationManager() {
        return this.notificationManager;
    }

    public final String getChannel() {
        return this.channel;
    }

    public final void setChannel(String channel) {
        this.channel = channel;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setNotificationBuilder(NotificationCompat.Builder notificationBuilder) {
        this.notificationBuilder = notificationBuilder;
    }

    public final void setNotificationManager(NotificationManagerCompat notificationManager) {
        this.notificationManager = notificationManager;
    }

    public final void setType(TypeNotification typeNotification) {
        this.type = typeNotification;
    }

    public final String getBody() {
        return this.body;
    }

    /**
     * Posts the prepared notification with the type's constant name as tag (e.g. TICKET) and the
     * id. Tag and id together identify a notification, so the same id under another type is a
     * separate notification. Returns null without posting unless buildAndPush succeeded.
     */
    public final Unit push() {
        NotificationCompat.Builder notificationBuilder = this.notificationBuilder;
        if (notificationBuilder == null) {
            return null;
        }
        NotificationManagerCompat notificationManager = this.notificationManager;
        String tag = null;
        if (notificationManager == null) {
            return null;
        }
        TypeNotification typeNotification = this.type;
        if (typeNotification != null) {
            tag = typeNotification.name();
        }
        notificationManager.notify(tag, this.id, notificationBuilder.build());
        return Unit.INSTANCE;
    }

    /**
     * Pairs a value for devices below API 24 with one for API 24 and newer;
     * getNotificationPriority chooses between them.
     */
    @SuppressLint({"InlinedApi"})
    public enum Priority {
        LOW(-1, 2),
        DEFAULT(0, 3),
        HIGH(1, 4);

        private final int deprecatedPriority;
        private final int priority;

        private Priority(int deprecatedPriority, int priority) {
            this.deprecatedPriority = deprecatedPriority;
            this.priority = priority;
        }

        public final int getDeprecatedPriority() {
            return this.deprecatedPriority;
        }

        public final int getPriority() {
            return this.priority;
        }
    }
}
