/*
 * Backs a notification settings screen by publishing switch states (checked/enabled pairs),
 * one-shot error and navigation events, and a quiet-hours description as LiveData. Values are
 * built from PersistentData, the user's login state and the system's notification settings. Toggle
 * handlers store the new preference and ask the push manager to refresh its config, or post an
 * error event when the user is signed out. On resume (API 26+), syncNotificationChannel reconciles
 * the stored ticket flag with the system ticket channel and then repaints every switch through
 * updateSwitches. Each mutable holder is exposed through a read-only LiveData field that the
 * constructor points at the same object.
 */
package cz.pelvalin.fortuna.viewmodel;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import cz.pelvalin.fortuna.livedata.SingleLiveEvent;
import cz.pelvalin.fortuna.persistence.PersistentData;
import cz.pelvalin.fortuna.repository.TranslationsRepository;
import cz.pelvalin.fortuna.repository.UserRepository;

import melnotro.livedata.LiveDataKt;
import melnotro.notification.PushManager;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationSettingsViewModel extends ViewModel implements DefaultLifecycleObserver {
    public final Context context;
    public final PersistentData persistentData;
    public final PushManager notificationWrapper;
    public final UserRepository userRepository;
    public final TranslationsRepository translations;
    /**
     * Each switch holder carries a SwitchState; a null isChecked or isEnabled inside it means that
     * part is not specified.
     */
    public final MutableLiveData<SwitchState> notificationsState;
    public final MutableLiveData<SwitchState> marketingState;
    public final MutableLiveData<SwitchState> marketingTopicState;
    public final MutableLiveData<SwitchState> quietHoursState;
    /**
     * These single-shot events carry no data and are fired with postNull, so observers react only
     * to the fact that an event happened.
     */
    public final SingleLiveEvent<Unit> notificationErrors;
    public final SingleLiveEvent<Unit> quietHoursErrors;
    public final SingleLiveEvent<Unit> marketingErrors;
    /**
     * Fired when the user turns quiet hours on and carries the currently stored from/to times.
     */
    public final SingleLiveEvent<FromTo> navigation;
    public final MutableLiveData<String> quietHoursDescription;
    public final SingleLiveEvent<Boolean> notificationEnabled;
    /**
     * These read-only aliases are the same objects as the mutable fields above, so every value set
     * internally reaches observers of the getters.
     */
    public final LiveData<SwitchState> notificationsStateLive;
    public final LiveData<SwitchState> marketingStateLive;
    public final LiveData<SwitchState> marketingTopicStateLive;
    public final LiveData<SwitchState> quietHoursStateLive;
    public final LiveData<Unit> quietHoursErrorsLive;
    public final LiveData<Unit> marketingErrorsLive;
    public final LiveData<FromTo> navigationLive;
    public final LiveData<String> quietHoursDescriptionLive;
    public final LiveData<Boolean> notificationEnabledLive;
    /**
     * Value pair holding the quiet-hours start and end strings; both parts may be null.
     */
    public static final class FromTo {
        public final String from;
        public final String to;
        public FromTo(String from, String to) {
            this.from = from;
            this.to = to;
        }
        public final String getFrom() {
            return this.from;
        }
        public final String getTo() {
            return this.to;
        }
        @Override
        public final boolean equals(final Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof FromTo)) {
                return false;
            }
            FromTo fromTo = (FromTo) obj;
            return Intrinsics.areEqual(this.from, fromTo.from) && Intrinsics.areEqual(this.to, fromTo.to);
        }
        @Override
        public final int hashCode() {
            String str = this.from;
            // The hash is 31 times the hash of from plus the hash of to, with a null part counting
            // as 0; for example, both null gives 0.
            int iHashCode = (str == null ? 0 : str.hashCode()) * 31;
            String str2 = this.to;
            return iHashCode + (str2 != null ? str2.hashCode() : 0);
        }
        public String toString() {
            return "FromTo(from=" + this.from + ", to=" + this.to + ")";
        }
    }
    /**
     * Pair of nullable flags for one switch: whether it is checked and whether the user may change
     * it.
     */
    public static final class SwitchState {
        public final Boolean isChecked;
        public final Boolean isEnabled;
        public SwitchState(Boolean isChecked, Boolean isEnabled) {
            this.isChecked = isChecked;
            this.isEnabled = isEnabled;
        }
        public final Boolean getIsChecked() {
            return this.isChecked;
        }
        public final Boolean getIsEnabled() {
            return this.isEnabled;
        }
        @Override
        public final boolean equals(final Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SwitchState)) {
                return false;
            }
            SwitchState switchState = (SwitchState) obj;
            // Both flags must match, and null matches null, so SwitchState(false, null) differs
            // from SwitchState(false, false).
            return Intrinsics.areEqual(this.isChecked, switchState.isChecked) && Intrinsics.areEqual(this.isEnabled, switchState.isEnabled);
        }
        @Override
        public final int hashCode() {
            Boolean bool = this.isChecked;
            int iHashCode = (bool == null ? 0 : bool.hashCode()) * 31;
            Boolean bool2 = this.isEnabled;
            return iHashCode + (bool2 != null ? bool2.hashCode() : 0);
        }
        public String toString() {
            return "SwitchState(isChecked=" + this.isChecked + ", isEnabled=" + this.isEnabled + ")";
        }
        /**
         * Default-argument constructor. Bit 1 of mask replaces isChecked with null and bit 2 replaces
         * isEnabled. For example, mask = 2 keeps isChecked and nulls isEnabled, and mask = 3 nulls both.
         */
        public SwitchState(Boolean isChecked, Boolean isEnabled, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? null : isChecked, (mask & 2) != 0 ? null : isEnabled);
        }
        /**
         * Mask 3 sets both bits, so this produces SwitchState(null, null).
         */
        public SwitchState() {
            this(null, null, 3, null);
        }
    }
    public NotificationSettingsViewModel(Context context, PersistentData persistentData, PushManager notificationWrapper, UserRepository userRepository, TranslationsRepository translations) {
        this.context = context;
        this.persistentData = persistentData;
        this.notificationWrapper = notificationWrapper;
        this.userRepository = userRepository;
        this.translations = translations;
        this.notificationsState = new MutableLiveData();
        this.marketingState = new MutableLiveData();
        this.marketingTopicState = new MutableLiveData();
        this.quietHoursState = new MutableLiveData();
        this.notificationErrors = new SingleLiveEvent();
        this.quietHoursErrors = new SingleLiveEvent();
        this.marketingErrors = new SingleLiveEvent();
        this.navigation = new SingleLiveEvent();
        this.quietHoursDescription = new MutableLiveData();
        this.notificationEnabled = new SingleLiveEvent();
        this.notificationsStateLive = this.notificationsState;
        this.marketingStateLive = this.marketingState;
        this.marketingTopicStateLive = this.marketingTopicState;
        this.quietHoursStateLive = this.quietHoursState;
        this.quietHoursErrorsLive = this.quietHoursErrors;
        this.marketingErrorsLive = this.marketingErrors;
        this.navigationLive = this.navigation;
        this.quietHoursDescriptionLive = this.quietHoursDescription;
        this.notificationEnabledLive = this.notificationEnabled;
    }
    public final LiveData<SwitchState> getMarketingState() {
        return this.marketingStateLive;
    }

    public final LiveData<SwitchState> getMarketingTopicState() {
        return this.marketingTopicStateLive;
    }

    public final LiveData<SwitchState> getNotificationsState() {
        return this.notificationsStateLive;
    }
    public final LiveData<SwitchState> getQuietHoursState() {
        return this.quietHoursStateLive;
    }
    public final LiveData<Unit> getQuietHoursErrors() {
        return this.quietHoursErrorsLive;
    }
    public final LiveData<NotificationSettingsViewModel.FromTo> getNavigation() {
        return this.navigationLive;
    }

    public final LiveData<Unit> getMarketingErrors() {
        return this.marketingErrorsLive;
    }
    public final LiveData<String> getQuietHoursDescription() {
        return this.quietHoursDescriptionLive;
    }
    public final LiveData<Boolean> getNotificationEnabled() {
        return this.notificationEnabledLive;
    }

    @Override
    public void onCreate(LifecycleOwner lifecycleOwner) {
        DefaultLifecycleObserver.super.onCreate(lifecycleOwner);
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        // Notification channels exist only from API 26, so below that resuming the screen does not
        // sync anything.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            syncNotificationChannel();
        }
    }


    @Override
    public void onPause(LifecycleOwner lifecycleOwner) {
        DefaultLifecycleObserver.super.onPause(lifecycleOwner);
    }

    @Override
    public void onStart(LifecycleOwner lifecycleOwner) {
        DefaultLifecycleObserver.super.onStart(lifecycleOwner);
    }
    @Override
    public void onStop(LifecycleOwner lifecycleOwner) {
        DefaultLifecycleObserver.super.onStop(lifecycleOwner);
    }
    @Override
    public void onDestroy(LifecycleOwner lifecycleOwner) {
        DefaultLifecycleObserver.super.onDestroy(lifecycleOwner);
    }
    public final void resetMarketing() {
        // Mask 2 nulls isEnabled, giving an unchecked switch whose enabled state is left
        // unspecified.
        LiveDataKt.setValueSafely(this.marketingState, new SwitchState(false, null, 2, null));
    }

    public final void resetNotifications() {
        LiveDataKt.setValueSafely(this.notificationsState, new SwitchState(false, null, 2, null));
    }
    public final void resetQuietHours() {
        LiveDataKt.setValueSafely(this.quietHoursState, new SwitchState(false, null, 2, null));
    }
    /**
     * Only changes the push manager's topic subscription; marketingTopicState is refreshed from
     * the subscription only when updateSwitches runs.
     */
    public final void setMarketingSubscription(boolean subscribed) {
        if (subscribed) {
            this.notificationWrapper.subscribeMarketingTopic();
        } else {
            this.notificationWrapper.unSubscribeMarketingTopic();
        }
    }
    /**
     * enabled is the new ticket-notification value. When it is true, an already enabled marketing
     * switch is not refreshed. When signed out, only an error event is posted and nothing is stored.
     */
    public final void onNotificationsToggled(boolean enabled, boolean marketingSwitchEnabled) {
        // When signed in, the flag is stored first and then the push config is refreshed, so the
        // refresh can use the new value.
        if (this.userRepository.isLogged()) {
            this.persistentData.setNotificationTicketChange(enabled);
            this.notificationWrapper.updateNotificationConfig();
            if (!enabled) {
                // Turning ticket notifications off shows marketing as unchecked and disabled
                // without changing the stored win-ticket flag. For example, with that flag true,
                // toggling off gives SwitchState(false, false), and toggling back on with
                // marketingSwitchEnabled false gives SwitchState(true, true).
                LiveDataKt.setValueSafely(this.marketingState, new SwitchState(Boolean.FALSE, Boolean.valueOf(enabled)));
                return;
            } else {
                if (marketingSwitchEnabled) {
                    return;
                }
                LiveDataKt.setValueSafely(this.marketingState, new SwitchState(Boolean.valueOf(this.persistentData.getWinTicketChecked()), Boolean.valueOf(enabled)));
                return;
            }
        }
        // When signed out, only an error event is posted and nothing is stored or pushed.
        this.notificationErrors.postNull();
    }
    /**
     * Stores the marketing choice and refreshes the push config when signed in; otherwise it only
     * posts an error event.
     */
    public final void onMarketingToggled(boolean checked) {
        if (this.userRepository.isLogged()) {
            this.persistentData.setWinTicketChecked(checked);
            this.notificationWrapper.updateNotificationConfig();
        } else {
            this.quietHoursErrors.postNull();
        }
    }
    public final void onQuietHoursToggled(boolean checked) {
        if (this.userRepository.isLogged()) {
            // Turning quiet hours on stores nothing here; it only emits a navigation event with
            // the stored times so a time range can be chosen.
            if (checked) {
                LiveDataKt.setValueSafely(this.navigation, new FromTo(this.persistentData.getQuietHoursFrom(), this.persistentData.getQuietHoursTo()));
                return;
            } else {
                // Turning it off clears the stored flag, then rebuilds the description, which
                // falls back to the translated text because the flag is now false.
                this.persistentData.setQuietHoursChecked(false);
                this.notificationWrapper.updateNotificationConfig();
                LiveDataKt.setValueSafely(this.quietHoursDescription, buildQuietHoursDescription());
                return;
            }
        }
        this.marketingErrors.postNull();
    }
    public final void refreshState() {
        // The quiet-hours switch is checked only when the user is signed in and the stored flag is
        // set; mask 2 leaves isEnabled null.
        LiveDataKt.setValueSafely(this.quietHoursState, new SwitchState(Boolean.valueOf(this.userRepository.isLogged() ? this.persistentData.getQuietHoursChecked() : false), null, 2, null));
        LiveDataKt.setValueSafely(this.quietHoursDescription, buildQuietHoursDescription());
    }
    // Keeps the stored ticket-notification flag in line with the system channel settings.
    public final void syncNotificationChannel() {
        // updateSwitches runs once for each channel in the loop, so with several channels the
        // switches are repainted several times, and with no channels they are not repainted here
        // at all.
        for (NotificationChannel notificationChannel : NotificationManagerCompat.from(this.context).getNotificationChannels()) {
            // A null channel counts as a non-ticket channel, so its importance is never read.
            boolean isTicketChannel = Intrinsics.areEqual(notificationChannel != null ? notificationChannel.getId() : null, "fortuna_ticket_channel");
            boolean changed = false;
            // IMPORTANCE_NONE means the channel is blocked in system settings, and any other
            // importance counts as on. The config is pushed only when the stored flag actually
            // changes.
            if (isTicketChannel && this.persistentData.getNotificationTicketChange() != (notificationChannel.getImportance() != NotificationManager.IMPORTANCE_NONE)) {
                this.persistentData.setNotificationTicketChange(notificationChannel.getImportance() != NotificationManager.IMPORTANCE_NONE);
                changed = true;
            }
            // changed can become true only for the ticket channel, so the push config is refreshed
            // only when the ticket flag was rewritten.
            if (changed) {
                this.notificationWrapper.updateNotificationConfig();
            }
            updateSwitches(areNotificationsEnabled());
        }
    }
    /**
     * Reports the app-wide system notification permission, not the state of any single channel.
     */
    public final boolean areNotificationsEnabled() {
        return NotificationManagerCompat.from(this.context).areNotificationsEnabled();
    }
    public final void updateNotificationSwitches() {
        // On every API level the value passed to updateSwitches equals areNotificationsEnabled();
        // below API 26 with notifications off it is false either way.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O && !areNotificationsEnabled()) {
            updateSwitches(false);
        } else {
            updateSwitches(areNotificationsEnabled());
        }
    }
    /**
     * notificationsAllowed is whether the system lets the app notify, and it drives isEnabled of
     * every switch.
     */
    public final void updateSwitches(boolean notificationsAllowed) {
        Boolean allowed = Boolean.valueOf(notificationsAllowed);
        // notificationEnabled is a single-shot event, so it fires on every call even when the
        // value has not changed.
        LiveDataKt.setValueSafely(this.notificationEnabled, Boolean.valueOf(notificationsAllowed));
        if (this.userRepository.isLogged()) {
            LiveDataKt.setValueSafely(this.notificationsState, new SwitchState(Boolean.valueOf(this.persistentData.getNotificationTicketChange()), allowed));
            // Marketing is usable only when the system allows notifications and the ticket flag is
            // on. For example, notifications allowed with the flag off gives a disabled marketing switch.
            LiveDataKt.setValueSafely(this.marketingState, new SwitchState(Boolean.valueOf(this.persistentData.getWinTicketChecked()), Boolean.valueOf(notificationsAllowed && this.persistentData.getNotificationTicketChange())));
        } else {
            // When signed out, the notifications switch is unchecked but keeps the
            // system-permission enabled state, while marketing is both unchecked and disabled.
            LiveDataKt.setValueSafely(this.notificationsState, new SwitchState(Boolean.FALSE, allowed));
            LiveDataKt.setValueSafely(this.marketingState, new SwitchState(Boolean.FALSE, Boolean.FALSE));
        }
        // The quiet-hours switch follows the same login rule as refreshState, but here its enabled
        // state comes from the system permission.
        LiveDataKt.setValueSafely(this.quietHoursState, new SwitchState(Boolean.valueOf(this.userRepository.isLogged() ? this.persistentData.getQuietHoursChecked() : false), allowed));
        LiveDataKt.setValueSafely(this.quietHoursDescription, buildQuietHoursDescription());
        // The topic switch reflects the push manager's subscription state whether or not the user
        // is signed in.
        LiveDataKt.setValueSafely(this.marketingTopicState, new SwitchState(Boolean.valueOf(this.notificationWrapper.checkMarketingTopicSubscribed()), allowed));
    }
    // Shows the "from - to" range only when both times are set and quiet hours are on.
    public final String buildQuietHoursDescription() {
        String description;
        String quietHoursFrom = this.persistentData.getQuietHoursFrom();
        String quietHoursTo = this.persistentData.getQuietHoursTo();
        // A null time and an empty time are treated the same, so either one missing falls back to
        // the translated text. For example, from "22:00", to "07:00" with quiet hours on gives
        // "22:00 - 07:00".
        boolean bothSet = quietHoursFrom != null && quietHoursFrom.length() != 0 && quietHoursTo != null && quietHoursTo.length() != 0;
        if (bothSet && this.persistentData.getQuietHoursChecked()) {
            description = quietHoursFrom + " - " + quietHoursTo;
        } else {
            description = this.translations.lookup("notification.quiethours.description");
        }
        return description;
    }
}
