/*
 * Manages push notifications on Android in three ways: Firebase topic subscriptions, a marketing
 * opt-in through Exponea auto push and the PushConnector tracking flag, and a NotificationConfig
 * built from stored user preferences and sent to NotificationService. updateNotificationConfig is
 * the entry point for the config. It reads the user and token, calls setNotificationConfig, then
 * pushes the result. The config field is the only mutable state, and getConfig returns whatever
 * the last build left there. Topic calls return immediately and only log their outcome
 * asynchronously.
 */
package melnotro.notification;

import android.content.Context;

import com.exponea.sdk.Exponea;
import com.google.firebase.messaging.FirebaseMessaging;

import cz.pelvalin.fortuna.persistence.PersistentData;
import cz.pelvalin.fortuna.repository.UserRepository;
import cz.pelvalin.fortuna.utils.TimeFormatter;

import fortuna.core.log.FortunaLogger;

import melnotro.api.NotificationService;
import app.util.DeviceInfo;
import melnotro.logging.Logger;
import galroren.core.PushConnector;
import com.google.android.gms.tasks.Task;

import java.util.Collections;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.text.Regex;

public final class FirebasePushManager implements PushManager {
    public static final Companion Companion;
    private static final String EVENT = "event";
    private static final String PLATFORM = "android";
    private static final String START = "start";
    private static final String XTREME_PUSH_SUBSCRIPTION_SUCCESS = "1";
    /**
     * Null until setNotificationConfig runs while a registration token is stored; after that it is
     * kept and updated in place, and getConfig returns it.
     */
    private NotificationConfig config;
    private final Context context;
    private final String country;
    private final NotificationService notificationService;
    private final PersistentData persistentData;
    private final UserRepository userRepository;

    public static final class Companion {
        private Companion() {
        }
    }

    static {
        Companion = new Companion();
    }

    public FirebasePushManager(Context context, String country, PersistentData persistentData, UserRepository userRepository, NotificationService notificationService) {
        this.context = context;
        this.country = country;
        this.persistentData = persistentData;
        this.userRepository = userRepository;
        this.notificationService = notificationService;
    }

    /**
     * Lowercases the country with the default locale and joins the parts with dots, so country
     * "CZ" and match id "123" give "android.cz.event.123.start". Subscribing and unsubscribing
     * both build the topic here, so they always target the same string.
     */
    private final String composeMatchStartTopic(String matchId) {
        String lowerCase = this.country.toLowerCase(Locale.getDefault());
        return ("android." + lowerCase) + '.' + EVENT + '.' + matchId + '.' + START;
    }

    /**
     * A fresh config is built only when a registration token is stored. Otherwise the previous
     * config, if any, is reused with its old token, client id and username, and only the
     * preference values below are refreshed. With neither a token nor a previous config, nothing
     * happens.
     */
    private final void setNotificationConfig(int clientId, String username) {
        String gcmRegistrationToken = this.persistentData.getGcmRegistrationToken();
        if (gcmRegistrationToken != null) {
            this.config = new NotificationConfig(this.country, PLATFORM, DeviceInfo.instance.getAppVersionName(), gcmRegistrationToken, Integer.valueOf(clientId), username);
        }
        NotificationConfig notificationConfig = this.config;
        if (notificationConfig != null) {
            notificationConfig.setTicketChange(this.persistentData.getNotificationTicketChange());
            notificationConfig.setUpdate(this.persistentData.isNotificationUpdateEnabled());
            notificationConfig.setOnlyWinning(this.persistentData.getWinTicketChecked());
            // When quiet hours are off, from and to are left alone, so a reused config keeps its
            // earlier values and a fresh one keeps null.
            if (this.persistentData.getQuietHoursChecked()) {
                // Times are stored as "HH:mm"; trailing empty parts of the split are dropped
                String quietHoursFrom = this.persistentData.getQuietHoursFrom();
                String[] fromParts = null;
                if (quietHoursFrom != null) {
                    List<String> parts = new Regex(":").split(quietHoursFrom, 0);
                    List<String> keptParts = Collections.emptyList();
                    // Walks back from the end. After previous() returns the last non-empty part,
                    // nextIndex() is that part's index, so take keeps everything up to and
                    // including it. Example: "22:" splits to ["22", ""], the loop stops at index 0
                    // and keeps ["22"]; if every part is empty the list stays empty.
                    ListIterator<String> listIterator = parts.listIterator(parts.size());
                    while (listIterator.hasPrevious()) {
                        if (!(listIterator.previous().length() == 0)) {
                            keptParts = CollectionsKt.take(parts, listIterator.nextIndex() + 1);
                            break;
                        }
                    }
                    fromParts = keptParts.toArray(new String[0]);
                }
                String quietHoursTo = this.persistentData.getQuietHoursTo();
                String[] toParts = null;
                if (quietHoursTo != null) {
                    // Same trailing-part trimming as for the start time.
                    List<String> parts = new Regex(":").split(quietHoursTo, 0);
                    List<String> keptParts = Collections.emptyList();
                    ListIterator<String> listIterator = parts.listIterator(parts.size());
                    while (listIterator.hasPrevious()) {
                        if (!(listIterator.previous().length() == 0)) {
                            keptParts = CollectionsKt.take(parts, listIterator.nextIndex() + 1);
                            break;
                        }
                    }
                    toParts = keptParts.toArray(new String[0]);
                }
                // Expects both an hour and a minute part. Only the hour goes through toServerHour
                // before padding, so parts ["7", "5"] give padTwoDigits(toServerHour("7")) + ":" +
                // padTwoDigits("5").
                if (fromParts != null) {
                    TimeFormatter timeFormatter = TimeFormatter.instance;
                    notificationConfig.setFrom(timeFormatter.padTwoDigits(timeFormatter.toServerHour(fromParts[0])) + ":" + timeFormatter.padTwoDigits(fromParts[1]));
                }
                if (toParts != null) {
                    TimeFormatter timeFormatter = TimeFormatter.instance;
                    notificationConfig.setTo(timeFormatter.padTwoDigits(timeFormatter.toServerHour(toParts[0])) + ":" + timeFormatter.padTwoDigits(toParts[1]));
                }
            }
        }
    }

    @Override
    public boolean checkMarketingTopicSubscribed() {
        PushConnector instance = PushConnector.instance;
        boolean subscribed = false;
        // Counts as subscribed only if the tracking flag updateTracking stores equals
        // XTREME_PUSH_SUBSCRIPTION_SUCCESS and Exponea is initialized with auto push on. A null
        // PushConnector gives false.
        if (Objects.equals(instance != null ? instance.getTrackingFlag(this.context) : null, XTREME_PUSH_SUBSCRIPTION_SUCCESS)) {
            Exponea exponea = Exponea.INSTANCE;
            if (exponea.isInitialized() && exponea.isAutoPushNotification()) {
                subscribed = true;
            }
        }
        return subscribed;
    }

    @Override
    public void subScribeMatchStartTopic(String matchId) {
        subscribeToTopic(composeMatchStartTopic(matchId));
    }

    @Override
    public void subscribeMarketingTopic() {
        // Auto push is switched on only if Exponea is already initialized, while the tracking
        // update runs regardless. So checkMarketingTopicSubscribed can still return false after
        // this call.
        Exponea exponea = Exponea.INSTANCE;
        if (exponea.isInitialized()) {
            exponea.setAutoPushNotification(true);
        }
        PushConnector instance = PushConnector.instance;
        if (instance != null) {
            instance.updateTracking(true);
        }
    }

    @Override
    public void subscribeToTopic(String topic) {
        // Returns at once, and the result is only logged. A Play Services Task calls the complete
        // listener for every outcome, so a failure logs "Did not subscribe" as well as
        // "Subscription failed" with the exception, and a cancellation logs "Did not subscribe" as
        // well as "Subscription canceled".
        FirebaseMessaging.getInstance().subscribeToTopic(topic)
                .addOnCompleteListener(task -> subscribeToTopic$lambda$7(topic, task))
                .addOnFailureListener(exc -> subscribeToTopic$lambda$8(topic, exc))
                .addOnCanceledListener(() -> subscribeToTopic$lambda$9(topic));
    }

    private static final void subscribeToTopic$lambda$7(String topic, Task task) {
        if (task.isSuccessful()) {
            FortunaLogger.instance.logDebug("Subscribed: " + topic, null);
        } else {
            FortunaLogger.instance.logDebug("Did not subscribe: " + topic, null);
        }
    }

    private static final void subscribeToTopic$lambda$8(String topic, Exception exc) {
        FortunaLogger logger = FortunaLogger.instance;
        logger.logDebug("Subscription failed: " + topic, null);
        logger.logError(exc, null, null);
    }

    private static final void subscribeToTopic$lambda$9(String topic) {
        FortunaLogger.instance.logDebug("Subscription canceled: " + topic, null);
    }

    @Override
    public void unSubScribeFromMatchStartTopic(String matchId) {
        unSubscribeFromTopic(composeMatchStartTopic(matchId));
    }

    @Override
    public void unSubscribeFromTopic(String topic) {
        // Works like subscribeToTopic, with the same double logging on failure and cancellation.
        FirebaseMessaging.getInstance().unsubscribeFromTopic(topic)
                .addOnCompleteListener(task -> unSubscribeFromTopic$lambda$10(topic, task))
                .addOnFailureListener(exc -> unSubscribeFromTopic$lambda$11(topic, exc))
                .addOnCanceledListener(() -> unSubscribeFromTopic$lambda$12(topic));
    }

    private static final void unSubscribeFromTopic$lambda$10(String topic, Task task) {
        if (task.isSuccessful()) {
            FortunaLogger.instance.logDebug("Unsubscribed: " + topic, null);
        } else {
            FortunaLogger.instance.logDebug("Did not unsubscribe: " + topic, null);
        }
    }

    private static final void unSubscribeFromTopic$lambda$11(String topic, Exception exc) {
        FortunaLogger logger = FortunaLogger.instance;
        logger.logDebug("Unsubscribe failed: " + topic, null);
        logger.logError(exc, null, null);
    }

    private static final void unSubscribeFromTopic$lambda$12(String topic) {
        FortunaLogger.instance.logDebug("Unsubscribe canceled: " + topic, null);
    }

    @Override
    public void unSubscribeMarketingTopic() {
        Exponea exponea = Exponea.INSTANCE;
        if (exponea.isInitialized()) {
            exponea.setAutoPushNotification(false);
        }
        PushConnector instance = PushConnector.instance;
        if (instance != null) {
            instance.updateTracking(false);
        }
    }

    @Override
    public FirebasePushManager updateNotificationConfig() {
        // Client id, nickname and token must all be present. If any is null, nothing is built or
        // sent and the current config stays as it was. Returns this so calls can be chained.
        Integer clientId = this.userRepository.getClientId();
        String nickname = this.userRepository.getNickname();
        String gcmRegistrationToken = this.persistentData.getGcmRegistrationToken();
        if ((gcmRegistrationToken != null && clientId != null) && nickname != null) {
            setNotificationConfig(clientId.intValue(), nickname);
            NotificationConfig notificationConfig = this.config;
            if (notificationConfig != null) {
                this.notificationService.configure(notificationConfig);
            }
        }
        return this;
    }

    @Override
    public NotificationConfig getConfig() {
        return this.config;
    }
}
