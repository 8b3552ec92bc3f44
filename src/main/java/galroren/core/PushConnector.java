/*
 * Connects an app's activity lifecycle to push, in-app, inbox-badge, beacon and geofencing
 * features, with most shared state kept in static fields. The nested Config holds settings:
 * registerLifecycleCallbacks stores it with setConfig and registers LifecycleCallbacks, and
 * initialize writes it to PreferenceStore and builds the singleton instance. LifecycleCallbacks
 * skips excluded activities and forwards the rest to instance's onStart, onResume, onPause, onStop
 * and onDestroy, which register the event-bus subscribers and the local broadcast receiver. The
 * tracker callbacks onStarted and onResumed set flags that onResume later consumes to send a
 * session start or refresh the badge. Push intents reach processIntent, which drops repeated ids,
 * reports delivery, and then either queues in-app content or opens a url or deeplink.
 */
package galroren.core;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationChannel;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.squareup.otto.Subscribe;
import app.push.inapp.ActivityLifecycleTracker;
import app.push.inapp.EventBusHolder;
import app.push.inapp.InAppController;
import melnotro.inapp.LinkOpener;
import melnotro.inapp.LocationChecks;
import app.push.inapp.Logger;
import melnotro.inapp.NotificationChannels;
import app.push.inapp.PreferenceStore;
import melnotro.inapp.RequestQueue;
import melnotro.location.LocationStarter;
import melnotro.location.PendingLocationTask;
import melnotro.parser.ParserState;
import melnotro.push2.ResponseParser;
import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import melnotro.push.GoogleConnector;
import melnotro.session.SessionStarter;

import ie.imobile.extremepush.api.model.InboxBadge;
import ie.imobile.extremepush.api.model.InboxMessage;
import ie.imobile.extremepush.api.model.Message;
import ie.imobile.extremepush.api.model.events.InAppActionDeliveredEvent;
import ie.imobile.extremepush.api.model.events.WebViewActionButtonClickEvent;
import ie.imobile.extremepush.api.model.events.WebViewEventData;
import ie.imobile.extremepush.api.model.events.WebViewRedeemEvent;
import ie.imobile.extremepush.google.XPFirebaseMessagingService;
import ie.imobile.extremepush.network.HitStrategy;
import ie.imobile.extremepush.receivers.CoreBroadcastReceiver;
import ie.imobile.extremepush.ui.InboxActivity;
import ie.imobile.extremepush.ui.LocationDialogActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class PushConnector implements ActivityLifecycleTracker.ActivityLifecycleListener {
    /**
     * Log tag used by every Logger call in this class; getTag returns it to the nested classes.
     */
    public static final String TAG = "c";
    /**
     * Singleton that LifecycleCallbacks forwards to without a null check. It is assigned by
     * storeSettings, restore and onActivityCreated, so a Config must be registered and initialized
     * before activity callbacks arrive.
     */
    public static PushConnector instance;
    /**
     * Set by onNewIntent when the intent carries an "id" extra. onResume enqueues pendingMessage
     * only while this is true, then clears both.
     */
    public boolean hasPendingPush = false;
    /**
     * Set by onStarted when the inbox is enabled. The next onResume calls sendPendingRefresh once
     * and then resets it.
     */
    public boolean pendingBadgeCheck = false;
    /**
     * Holds a clicked message whose in-app content was not enqueued at click time, because it came
     * from the inbox or there was no in-app manager. onResume picks it up.
     */
    public Message pendingMessage = null;
    /**
     * Raised by onNewIntent ("badgeRefresh" extra) or onResumed. It is consumed by the next
     * onResume through refreshBadge.
     */
    public boolean pendingBadgeRefresh = false;
    /**
     * Selects the branch in refreshBadge: true asks the server for a fresh badge count, false
     * redraws from the stored count. refreshBadge resets it.
     */
    public boolean badgeFromForeground = false;
    /**
     * Menu searched by updateBadgeNumbers for an action-bar inbox badge. If it is unset, the
     * lookup throws and the catch only logs.
     */
    public WeakReference<Menu> menuRef;

    /**
     * Most recent non-inbox activity, or a non-activity context given to the constructor. It is
     * held weakly so it does not keep a finished activity alive, and most methods return early
     * when get() yields null.
     */
    public WeakReference<Context> currentContext;
    /**
     * Shared application context, refreshed by the constructor and by applySettings.
     * setUserIdentifier relies on it.
     */
    public static WeakReference<Context> applicationContext;

    /**
     * Receiver registered in onResume when in-app features are enabled. It is removed in onPause
     * before Android N, or in onStop on N and later.
     */
    public BroadcastReceiver coreReceiver;
    public static LifecycleCallbacks lifecycleCallbacks;
    /**
     * Created only if in-app or in-app display was enabled when this object was built; otherwise
     * it stays null for the object's life.
     */
    public final InAppController inAppManager;
    public static boolean pendingInit;

    /**
     * FIFO queue of intents waiting for the receiver. registerReceiver drains it with poll at
     * registration and again before each broadcast.
     */
    public static LinkedList<Intent> pendingIntents = new LinkedList<Intent>();
    /**
     * When non-null, onResume processes this intent instead of the activity's own intent.
     * processIntent clears it on entry.
     */
    public Intent pendingIntent;

    /**
     * Simple class names whose lifecycle callbacks are ignored. The list is created lazily and may
     * hold duplicates.
     */
    public static List excludedActivities;
    /**
     * openInbox returns early while this is true. openInbox sets it before starting the inbox.
     */
    public static boolean inboxLaunched = false;
    /**
     * Request codes handed to ActivityCompat.requestPermissions. initialize uses the location
     * code.
     */
    public static int locationRequestCode = 20, bluetoothRequestCode = 21;
    /**
     * requestPermissions checks elements 0 and 1 of the array it receives, which matches the two
     * entries here.
     */
    public static String[] locationPermissions = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};
    /**
     * Default rationale strings. The Config constructor copies them into permissionTitle and
     * permissionMessage.
     */
    public static String locationRationaleTitle = "This app needs location access";
    public static String locationRationaleMessage = "Please grant location access so this app can detect beacons and geo-fences.";
    public static String[] bluetoothPermissions = {"android.permission.BLUETOOTH_SCAN"};
    public static String bluetoothRationaleTitle = "This app needs bluetooth access";
    public static String bluetoothRationaleMessage = "Please grant bluetooth access so this app can detect beacons and geo-fences.";
    /**
     * Set by onPause and cleared by onResume and onStop. On Android N and later, onStop uses it to
     * tell that a pause came right before the stop.
     */
    public static boolean paused = false;
    /**
     * Raised by onStarted or onResumed according to the session preferences. onResume sends a
     * single "session_start" hit and clears it.
     */
    public static boolean sessionStartPending = false;
    /**
     * Set by registerLifecycleCallbacks. onActivityCreated and restore read it through getConfig.
     */
    public static Config config;
    /**
     * Becomes true after the first full setup in initialize. Later initialize calls then skip
     * storing settings and restarting services.
     */
    public static boolean configured = false;

    /**
     * Builds the connector around a context; the inbox activity is never adopted as the current
     * context or listener.
     */
    public PushConnector(Context p_context) {
        if(p_context != null) {
            // Every construction refreshes the shared application context, even when the context
            // is an activity.
            applicationContext = new WeakReference<Context>(p_context.getApplicationContext());
        }
        if ( p_context instanceof Activity) {
            // InboxActivity is never kept as the current context
            if(!((Activity)p_context).getClass().getName().equals(InboxActivity.class.getName())) {
                currentContext = new WeakReference<Context>(p_context);
                // Registers this object for tracker callbacks (onStarted, onResumed and the rest)
                // only together with adopting the context.
                ActivityLifecycleTracker.getInstance().addListener(this);
            }
        } else {
            currentContext = new WeakReference<Context>(p_context);
            ActivityLifecycleTracker.getInstance().addListener(this);
        }

        Logger.init(p_context);
        // The in-app manager is decided once here, so later preference changes do not create or
        // remove it.
        if(PreferenceStore.isInAppEnabled(p_context) || PreferenceStore.isInAppDisplayEnabled(p_context)) {
            inAppManager = new InAppController();
        } else {
            inAppManager = null;
        }

        if(PreferenceStore.isGeofencingEnabled(p_context)) {
            // Connects only when no connector exists yet or the existing one is disconnected; an
            // existing connector is reused, not recreated.
            if(!GoogleConnector.isCreated() || !GoogleConnector.getInstance().isConnected()) {
                (GoogleConnector.isCreated() ? GoogleConnector.getInstance() : GoogleConnector.create(p_context.getApplicationContext())).connect();
            }
            // The dialog starts an activity, so it is only tried when an activity context is at
            // hand.
            if(p_context instanceof Activity) {
                showLocationDialogIfNeeded();
            }
        }
    }

    /**
     * Returns true only when the data map has a non-empty "message" entry that ResponseParser
     * turns into a non-null result. A parse exception is logged and yields false.
     */
    public static boolean isXtremePushMessage(Context context, com.google.firebase.messaging.RemoteMessage message) {
        try {
            if (!TextUtils.isEmpty(message.getData().get("message")) && ResponseParser.parse(message.getData().get("message"), new WeakReference<Context>(context.getApplicationContext()), false) != null) {
                return true;
            }
        } catch (Exception e) {
            Logger.error(TAG, e.getMessage());
        }
        return false;
    }

    public String getInstallationId(Context context) {
        return PreferenceStore.getInstallationId(context.getApplicationContext());
    }

    public static void forwardMessage(Context context, com.google.firebase.messaging.RemoteMessage message) {
        XPFirebaseMessagingService.w(context.getApplicationContext(), message);
    }

    public static void forwardNewToken(Context context, String fcmToken) {
        XPFirebaseMessagingService.x(context.getApplicationContext(), fcmToken);
    }

    /**
     * Names are matched against getSimpleName in LifecycleCallbacks, so a package-qualified name
     * passed here never matches.
     */
    public static void addExcludedActivity(String name) {
        if(excludedActivities == null) {
            excludedActivities = new ArrayList();
        }
        excludedActivities.add(name);
    }

    /**
     * The API 17 call through UserAgentHelper comes first. If it throws an Exception, a WebView is
     * created just to read its user agent, and if that fails too, "" is returned.
     */
    public static String getUserAgent(Context context) {
        String userAgent = "";
        try {
           userAgent = UserAgentHelper.getDefaultUserAgent(context);
        } catch (Exception e) {
            try {
                WebView mWebView = new WebView(context);
                userAgent = mWebView.getSettings().getUserAgentString();
            } catch (Exception e2) {}
        }
        return userAgent;
    }

    public void onCustomEvent(String key, String value) {

    }

    public void onValueReceived(String value) {

    }

    /**
     * Clears any earlier pending push first, so a stale message cannot be enqueued by the next
     * onResume. An intent with "id" is then handled at once as a button click, with open
     * defaulting to -1 when absent.
     */
    public void onNewIntent(Intent intent) {
        Logger.debug(TAG, "mockActivityResult");
        hasPendingPush = false;
        pendingMessage = null;
        WebViewActionButtonClickEvent ev;
        if (intent != null) {
            if (intent.hasExtra("id")) {
                hasPendingPush = true;
                ev = new WebViewActionButtonClickEvent(intent.getStringExtra("id"), intent.getStringExtra("url"), intent.getStringExtra("deeplink"), intent.getStringExtra("inapp"), intent.getStringExtra("button"), intent.getIntExtra("open", -1), hasPendingPush, intent.getStringExtra("payload"));
                // Because hasPendingPush is already true, a message this handler leaves in
                // pendingMessage is enqueued by the following onResume.
                handleWebViewActionButtonClick(ev);
            }
            if (intent.hasExtra("badgeRefresh")) {
                // Only flags the refresh; the badge is redrawn by onResume on the main thread.
                pendingBadgeRefresh = true;
            }
        }
    }

    public void onMessageReceived(Message message) {

    }

    /**
     * Only the type field is written; the checkpoint and action arguments do not affect the
     * message.
     */
    public void setMessageType(String type, Message message, String checkpoint, String action) {
        message.type = type;
    }

    public void onMessagesReceived(ArrayList<Message> messages) {

    }

    public void onDestroy(Activity activity) {
        Logger.debug(TAG, "onDestroy");
        // Destruction is reported to the tracker as a stop.
        ActivityLifecycleTracker.getInstance().notifyStopped(activity);

    }

    public void onPause(Activity activity) {
        Logger.debug(TAG, "onPause");
        // Unregistered before anything else, so bus events posted while the activity is paused are
        // not delivered to this object.
        EventBusHolder.getInstance().unregister(this);
        if(PreferenceStore.isInAppEnabled(activity) || PreferenceStore.isInAppDisplayEnabled(activity)) {
            inAppManager.onActivityStarted(activity);
            EventBusHolder.getInstance().unregister(inAppManager);
        }

        // Tells the request queue the app is paused; onResume makes the matching onAppResumed
        // call.
        RequestQueue.onAppPaused(activity.getApplicationContext());

        if(PreferenceStore.isBeaconsEnabled(activity)) {
            ie.imobile.extremepush.beacons.a_2.h().k();
        }
        // Before Android N a pause always means background, so the receiver is dropped here. On N
        // and later a paused activity can still be visible in multi-window mode, so the receiver
        // cleanup waits for onStop.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            PreferenceStore.setInForeground(false, activity);
            if(PreferenceStore.isInAppEnabled(activity) || PreferenceStore.isInAppDisplayEnabled(activity)) {
                LocalBroadcastManager.getInstance(activity).unregisterReceiver(coreReceiver);
                coreReceiver = null;
            }
        } else {
            if(!activity.isInMultiWindowMode()) {
                PreferenceStore.setInForeground(false, activity);
            }
        }
        // Lets onStop on Android N and later know this pause preceded it.
        paused = true;
    }

    public void onResume(Activity activity) {
        Logger.debug(TAG, "onResume");

        // On Android O and later without custom channels, the default channels are created when
        // the channel matching the default-channel preference is missing. The preference decides
        // which channel id is checked, not what gets created.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !PreferenceStore.hasCustomChannels(activity)) {
            if(PreferenceStore.isDefaultChannelEnabled(activity)) {
                if(!NotificationChannels.channelExists(activity, "xp_default_channel")) {
                    NotificationChannels.createDefaultChannels(activity);
                }
            } else {
                if(!NotificationChannels.channelExists(activity, "xp_nd_channel")) {
                    NotificationChannels.createDefaultChannels(activity);
                }
            }
        }

        if(PreferenceStore.isInAppEnabled(activity) || PreferenceStore.isInAppDisplayEnabled(activity)) {
            inAppManager.onActivityResumed(activity);
            EventBusHolder.getInstance().register(inAppManager);
            // A message left pending by a click is enqueued here. When
            // InAppController.multiWindowEnabled is set, the flag is consumed instead and the
            // message is dropped.
            if(hasPendingPush && pendingMessage != null) {
                if(!InAppController.multiWindowEnabled) {
                    inAppManager.enqueueMessage(pendingMessage);
                } else {
                    InAppController.multiWindowEnabled = false;
                }
                hasPendingPush = false;
                pendingMessage = null;
            }
        }
        // The inbox activity is skipped so badge and intent handling keep pointing at the activity
        // behind it.
        if(!activity.getClass().getName().equals(InboxActivity.class.getName())) {
            currentContext = new WeakReference<Context>(activity);
        }
        EventBusHolder.getInstance().register(this);
        // Each flag is reset even when its branch did not run, so a refresh happens at most once
        // per resume.
        if(pendingBadgeCheck) {
            sendPendingRefresh(activity);
        }
        pendingBadgeCheck = false;

        if(pendingBadgeRefresh) {
            refreshBadge(activity);
        }
        pendingBadgeRefresh = false;

        // The foreground flag and timestamp are written before receiver registration and intent
        // processing.
        PreferenceStore.setInForeground(true, activity);
        PreferenceStore.refreshTimestamp(activity);
        if(PreferenceStore.isInAppEnabled(activity) || PreferenceStore.isInAppDisplayEnabled(activity)) {
            //Clear existing core Broadcast Receiver
            if(coreReceiver != null) {
                LocalBroadcastManager.getInstance(activity).unregisterReceiver(coreReceiver);
            }
            //Create and register core Broadcast Receiver
            registerReceiver(activity);
        }

        paused = false;

        RequestQueue.onAppResumed(activity.getApplicationContext());
        if(PreferenceStore.isInAppEnabled(activity) || PreferenceStore.isInAppDisplayEnabled(activity)) {
            // With no pendingIntent, the activity's intent is processed with the
            // "is_intent_from_notification" marker, which processIntent turns into an empty action
            // plus a notification-origin flag. A pendingIntent is processed with an empty action,
            // so only its extras are required.
            Intent p_intent = (pendingIntent == null) ? activity.getIntent() : pendingIntent;
            String action = (pendingIntent == null) ? "is_intent_from_notification" : "";
            processIntent(p_intent, action);
        }
        // Sent after the receiver and request queue are resumed, so the hit goes out while the app
        // is marked in the foreground.
        if(sessionStartPending) {
            Logger.debug(TAG, "sessionStart flag true, so sending sessionStart event");
            ie.imobile.extremepush.network.ConnectionManager.getInstance().hitEvent("session_start", "", "");
            sessionStartPending = false;
        }
        if(PreferenceStore.isBeaconsEnabled(activity)) {
            ie.imobile.extremepush.beacons.a_2.h().j();
            ie.imobile.extremepush.beacons.a_2.h().o(activity);
        }
        // Marks the activity intent after it has been processed. A later resume with the same
        // intent then skips the Parcel copy in processIntent, while the id checks there drop the
        // repeat.
        activity.getIntent().putExtra("GalroRenAlreadyUsed", true);
        // A deferred location task runs once, on the first resume after it was flagged.
        if(PendingLocationTask.pending) {
            PendingLocationTask.pending = false;
            PendingLocationTask.getInstance().run();
        }

        // A session starts whenever either the registered token or the device key is still empty.
        if (TextUtils.isEmpty(PreferenceStore.getRegisteredToken(activity.getApplicationContext())) || TextUtils.isEmpty(PreferenceStore.getRegisteredDeviceKey(activity.getApplicationContext()))) {
            startSdkSession();
        }
    }

    public void onStart(Activity activity) {
        Logger.debug(TAG, "onStart");
        // Tells the tracker the activity is visible, then refreshes the advertising id and user
        // agent on every start.
        ActivityLifecycleTracker.getInstance().notifyResumed(activity);
        fetchAdvertisingId(new WeakReference<Activity>(activity));
    }

    /**
     * Keeps the API 17 WebSettings call in its own class so getUserAgent can fall back when that
     * call fails.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static class UserAgentHelper {
        public static String getDefaultUserAgent(Context context) {
            return WebSettings.getDefaultUserAgent(context);
        }
    }

    public void onStop(Activity activity) {
        Logger.debug(TAG, "onStop");
        ActivityLifecycleTracker.getInstance().notifyPaused(activity);
        // Completes the background transition deferred by onPause on Android N and later, but only
        // when the stop directly follows a pause.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && paused) {
            PreferenceStore.setInForeground(false, activity);
            if(PreferenceStore.isInAppEnabled(activity) || PreferenceStore.isInAppDisplayEnabled(activity)) {
                LocalBroadcastManager.getInstance(activity).unregisterReceiver(coreReceiver);
                coreReceiver = null;
            }
        }
        // Cleared unconditionally, so a later onStop without an intervening onPause skips the
        // block above.
        paused = false;
        if(PreferenceStore.isInAppEnabled(activity) || PreferenceStore.isInAppDisplayEnabled(activity)) {
            inAppManager.onActivityStopped(activity);
        }
    }


    /**
     * Does nothing for a null activity or while an inbox launch is flagged. The intent is built
     * from currentContext, so that reference must be alive.
     */
    public void openInbox(Activity activity) {
        if(activity != null && !inboxLaunched) {
            Intent mediaIntent = new Intent(currentContext.get(), InboxActivity.class);
            mediaIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // Set before starting the activity so a second tap cannot launch another inbox.
            inboxLaunched = true;

            activity.startActivityForResult(mediaIntent, 0);
        }
    }

    public void setTrackingEnabled(Context context, boolean enabled) {
        if(context != null) {
            // Tracking is stored as the string "1" or "0", and the device record is re-sent right
            // after.
            String intEnabled = (enabled) ? "1" : "0";
            PreferenceStore.setTrackingFlag(intEnabled, context.getApplicationContext());
            ie.imobile.extremepush.network.ConnectionManager.getInstance().updateDevice(context.getApplicationContext());
        }
    }

    public String getTrackingFlag(Context context) {
        return PreferenceStore.getTrackingFlag(context.getApplicationContext());
    }

    public void updateTracking(boolean enabled) {
        if(currentContext != null && currentContext.get() != null) {
            setTrackingEnabled(currentContext.get(), enabled);
        }
    }

    /**
     * A null id is stored as "". Work beyond storing happens only when the value changes. For
     * example, "" to "u1" updates the device and records "u1" as the initial identifier, "u1" to
     * "u2" updates the device and queues an identifier update, and "u1" to "u1" only rewrites the
     * stored value.
     */
    public void setUserIdentifier(String value) {
        if(value == null) {
            value = "";
        }
        if(applicationContext != null) {
            String previous = PreferenceStore.getUserIdentifier(applicationContext.get());
            PreferenceStore.setUserIdentifier(applicationContext.get(), value);
            if(!previous.equals(value)) {
                if(applicationContext != null && applicationContext.get() != null) {
                    ie.imobile.extremepush.network.ConnectionManager.getInstance().updateDevice(applicationContext.get());
                    // The previous value decides the path: an empty one means no identifier had
                    // been sent before.
                    if(!previous.equals("")) {
                        RequestQueue.updateUserIdentifier(applicationContext, value);
                    } else {
                        PreferenceStore.setInitialUserIdentifier(applicationContext.get(), value);
                    }
                }
            }
        }
    }

    /**
     * Bus subscriber; the event data must be a Message, otherwise the cast throws.
     */
    @Subscribe
    public void handleInAppActionDelivered(InAppActionDeliveredEvent ev) {
        Context context = currentContext.get();
        if (context == null) return;

        // Reports the in-app delivery for the message id through the connection manager.
        ie.imobile.extremepush.network.ConnectionManager.getInstance().hitInAppDelivered(context, ((Message) ev.getData()).id, null);
    }

    @Subscribe
    public void handleInAppRedeem(final WebViewRedeemEvent ev) {
        Context context = currentContext.get();
        if (context == null) return;

        // Sends a redeem hit for the event's action id.
        ie.imobile.extremepush.network.ConnectionManager.getInstance().hitRedeem(context, ev.mActionId);
    }

    /**
     * Bus subscriber, also called directly by onNewIntent. The click is reported first. Then the
     * first of three cases applies: in-app content shown when display is enabled, otherwise the
     * url, otherwise the deeplink.
     */
    @Subscribe
    public void handleWebViewActionButtonClick(WebViewActionButtonClickEvent ev) {
        Message pushMessage = ((WebViewEventData) ev.getData()).pm;
        Context context = currentContext.get();
        if (context == null) return;

        ie.imobile.extremepush.network.ConnectionManager.getInstance().hitClick(context, pushMessage.id, ((WebViewEventData) ev.getData()).button, ((WebViewEventData) ev.getData()).open);
        if (pushMessage.inapp != null && PreferenceStore.isInAppDisplayEnabled(context)) {
            // Kept as pending before enqueueing. If nothing clears it below (inbox message or null
            // manager), onResume can enqueue it later.
            pendingMessage = pushMessage;

            // Every "_id_" placeholder in the in-app content becomes the device id, and the
            // message is changed in place, so the pending copy carries the substitution too.
            String inApp = pushMessage.inapp.replaceAll("_id_", PreferenceStore.getDeviceId(context));
            pushMessage.inapp = inApp;

            if (!((WebViewEventData) ev.getData()).inboxMessage) {
                if(inAppManager != null) {
                    inAppManager.enqueueMessage(pushMessage);
                    pendingMessage = null;
                }
            }
        } else if (pushMessage.url != null) {
            LinkOpener.openUrl(context, pushMessage.url);
        } else if (pushMessage.deeplink != null) {
            LinkOpener.openDeeplink(context, pushMessage.deeplink);
        }
    }

    public final void sendPendingRefresh(final Context p_context) {
        // Requests the inbox only when it is enabled and either badge display or auto-download is
        // on; the context used is currentContext.
        if(PreferenceStore.isInboxEnabled(currentContext.get()) && (PreferenceStore.isInboxBadgeEnabled(currentContext.get()) || PreferenceStore.isInboxAutoDownloadEnabled(currentContext.get()))) {
            ie.imobile.extremepush.network.ConnectionManager.getInstance().requestInbox(currentContext.get());
        }
    }

    /**
     * Foreground refreshes ask the server for the count. Other refreshes call updateBadgeNumbers
     * directly with the stored count.
     */
    public final void refreshBadge(final Activity p_activity) {
        if(badgeFromForeground) {
            badgeFromForeground = false;
            ie.imobile.extremepush.network.ConnectionManager.getInstance().requestInboxBadge(currentContext.get(), new WeakReference<Activity>(p_activity));
        } else {
            updateBadgeNumbers(new InboxBadge(new WeakReference<Activity>(p_activity)));
        }
    }

    public void resumeBadgeUpdate() {
        // Works only while currentContext is an activity, and sets the flag on the singleton so
        // refreshBadge takes the server branch.
        if(PreferenceStore.isBadgeResumeEnabled(currentContext.get())) {
            if(PreferenceStore.isInboxEnabled(currentContext.get())) {
                if(currentContext.get() != null && (currentContext.get() instanceof Activity)) {
                    instance.badgeFromForeground = true;
                    instance.refreshBadge((Activity) currentContext.get());
                }
            }
        }
    }

    /**
     * Opens the location dialog when permission is granted, the location provider is off and the
     * dialog preference is enabled. NEW_TASK lets a non-activity context start it.
     */
    public final void showLocationDialogIfNeeded() {
        Context context = currentContext.get();
        if (context != null && LocationChecks.hasLocationPermission(context)
                && !LocationChecks.isProviderEnabled((LocationManager) context.getSystemService(Context.LOCATION_SERVICE))
                && PreferenceStore.isLocationDialogEnabled(context)) {
            Intent intent = new Intent(context, LocationDialogActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Bus subscriber; null messages and empty inbox strings leave the stored inbox unchanged.
     */
    @Subscribe
    public void saveInbox(InboxMessage message) {
        if (message == null) {
            return;
        }
        if (!TextUtils.isEmpty(message.mInbox)) {
            PreferenceStore.setInbox(message.mInbox, currentContext.get());
        }
    }

    /**
     * Creates a new receiver, stores it in coreReceiver and registers it with
     * LocalBroadcastManager, so only in-app broadcasts reach it. Callers must unregister any
     * previous receiver first, as onResume does.
     */
    public final void registerReceiver(Context p_context) {
        final IntentFilter intentFilter = new IntentFilter();
        coreReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context p_context, Intent p_intent) {
                Logger.debug(TAG, "receiver registered and broadcast received");
                // Queued intents are handled before the broadcast that triggered delivery, keeping
                // arrival order.
                while(pendingIntents.size() > 0) {
                    Logger.debug(TAG, "Processing message queue");
                    processIntent(pendingIntents.poll(), "ie.imobile.extremepush.action_message");
                }
                // Broadcasts marked "inapp_message_broadcast" only trigger the queue drain and are
                // not processed themselves.
                if(!p_intent.hasExtra("inapp_message_broadcast")) {
                    processIntent(p_intent, "ie.imobile.extremepush.action_message");
                }
            }
        };
        // Process queued intents first
        while (pendingIntents.size() > 0) {

            Logger.debug(TAG, "Processing message queue");
            processIntent(pendingIntents.poll(), "ie.imobile.extremepush.action_message");
        }
        intentFilter.addAction("ie.imobile.extremepush.action_message");
        // Both actions reach onReceive, but processIntent requires the action to match
        // "ie.imobile.extremepush.action_message", so a "register_on_server_please" intent returns
        // there unhandled.
        intentFilter.addAction("ie.imobile.extremepush.register_on_server_please");
        LocalBroadcastManager.getInstance(p_context).registerReceiver(coreReceiver, intentFilter);
    }

    /**
     * Filters an intent down to one new push message, records and reports it, then shows its
     * in-app content or opens its link. Null values met along the way abort through the catch at
     * the end.
     */
    public final void processIntent(Intent intent, String actionString) {
        try {
            Logger.debug(TAG, "Processing Intent");
            // Cleared first, so a pending intent is consumed even when processing returns early
            // below.
            pendingIntent = null;

            //Escape early if the current context was lost
            Context context = currentContext.get();
            if(context == null) {
                return;
            }

            Bundle extras = intent.getExtras();
            String action = intent.getAction();
            Logger.debug(TAG, "Receive broadcast");
            Boolean isIntentFromNotification = false;

            // The marker only sets the notification-origin flag; from here on it behaves like an
            // empty action string.
            if (actionString.equals("is_intent_from_notification")) {
                actionString = "";
                isIntentFromNotification = true;
            }
            // A non-empty action string must equal the intent's action. With an empty one the
            // intent only needs extras.
            if (!actionString.isEmpty()) {
                if (action == null || !action.equals(actionString)) {
                    Logger.debug(TAG, "Process Intent: action is null or action != actionString");
                    return;
                }
            } else if (extras == null) {
                Logger.debug(TAG, "Process Intent: actionString is empty");
                return;
            }
            // With a matching action but no extras, this line throws a NullPointerException, which
            // the catch below logs.
            Message message = extras.getParcelable("ie.imobile.extremepush.GCMIntenService.extras_push_message");
            if (message == null) {
                Logger.debug(TAG, "Process Intent: message is null");
                return;
            }
            // Drops messages with no id or with an id already handled. For example, after
            // notification "42" is processed from an activity intent, the last notification id is
            // 42, so resuming with the same intent returns here.
            if (message.id == null || message.id.equals(PreferenceStore.getLastPushId(context))
                    || message.id.equals(PreferenceStore.getLastNotificationPushId(context))) {

                String id = message.id;
                if (id == null) {
                    Logger.debug(TAG, "Process Intent: id = null");
                } else {

                    if (TextUtils.equals(id, PreferenceStore.getLastPushId(context))) {
                        Logger.debug(TAG, "Process Intent: id = getLastPushId");
                    } else if (TextUtils.equals(id, PreferenceStore.getLastNotificationPushId(context))) {
                        Logger.debug(TAG, "Process Intent: id = getLastNotificationPushId");
                    }
                }
                return;
            }
            // Recording and delivery reporting happen when the message has a title or text, or has
            // no in-app content. A silent in-app-only message skips both, so its id is not stored
            // for the checks above.
            if (!TextUtils.isEmpty(message.title) || !TextUtils.isEmpty(message.text) || message.inapp == null) {
                if (isIntentFromNotification) {
                    PreferenceStore.setLastNotificationPushId(context, message.id);
                } else {
                    PreferenceStore.setLastPushId(currentContext.get(), message.id);
                }
                // Click intents do not send a delivery hit.
                if (!intent.hasExtra("ie.imobile.extremepush.GCMIntenService.extras_push_clicked"))
                    ie.imobile.extremepush.network.ConnectionManager.getInstance().hitDelivered(context, message.id,
                            null, 1, null, null);
            }
            Parcel in;
            // Defaults "click" and "default" change only when the clicked or immediate-processing
            // extras are present; both values go only to setMessageType.
            String checkpoint = "click";
            String action_type = "default";

            if (intent.hasExtra("ie.imobile.extremepush.GCMIntenService.extras_push_clicked")) {
                action_type = intent.getStringExtra("ie.imobile.extremepush.GCMIntenService.extras_push_clicked");
            }
            if (intent.hasExtra("ie.imobile.extremepush.extras_immediate_processing")) {
                checkpoint = "present";
            }

            // The message is copied through a Parcel so that setMessageType changes the type on
            // the copy and leaves the message used below untouched. Intents already marked
            // "GalroRenAlreadyUsed" or coming from an in-app broadcast skip this step.
            if (!intent.hasExtra("GalroRenAlreadyUsed") && !intent.hasExtra("inapp_message_broadcast")) {
                in = Parcel.obtain();
                // The write leaves the parcel positioned at its end, so the position is reset to 0
                // before createFromParcel reads it back.
                message.writeToParcel(in, 0);
                in.setDataPosition(0);
                setMessageType("push", Message.CREATOR.createFromParcel(in),
                        checkpoint,
                        action_type);
            }

            // In-app content goes to the manager when display is enabled. Otherwise a message with
            // text opens its url first and its deeplink second.
            if (message.inapp != null && PreferenceStore.isInAppDisplayEnabled(context)) {
                Logger.debug(TAG, "Posting inApp message");

                inAppManager.enqueueMessage(message);
            } else {

                Logger.debug(TAG, "ReceiveMessage" + message);

                // A message without text opens nothing, even if it has a url or deeplink.
                if (message.text == null || message.text.isEmpty()) {
                    return;
                }
                if (message.url != null) {
                    LinkOpener.openUrl(context, message.url);
                } else if (message.deeplink != null) {
                    LinkOpener.openDeeplink(context, message.deeplink);
                }
            }

        } catch (NullPointerException ex) {
            Logger.debug(TAG, "process intent aborted due to null value");
        }
    }

    /**
     * Tracker callback. The session start is flagged here only when foreground sessions are off,
     * because onResumed flags it in that case, so one start is not sent twice.
     */
    @Override
    public void onStarted(Activity activity) {
        Logger.debug(TAG, "onApplicationStart");

        if (PreferenceStore.isSessionOnStartEnabled(activity)) {
            if (!PreferenceStore.isSessionOnForegroundEnabled(activity)) {
                sessionStartPending = true;
            }
        }
        //Set pending badge update (to be performed in foreground)
        if(PreferenceStore.isInboxEnabled(activity)) {
            pendingBadgeCheck = true;
        }
    }

    /**
     * Tracker callback. It flags a session start when foreground sessions are enabled and a server
     * badge refresh when the inbox is enabled, for the next onResume.
     */
    @Override
    public void onResumed(Activity activity) {
        Logger.debug(TAG, "onApplicationForeground");
        //Set pending Action for app foreground
        if(PreferenceStore.isSessionOnForegroundEnabled(activity)) {
            sessionStartPending = true;
        }
        if(PreferenceStore.isInboxEnabled(activity)) {
            pendingBadgeRefresh = true;
            badgeFromForeground = true;
        }
    }

    @Override
    public void onPaused(Activity activity) {
        Logger.debug(TAG, "onApplicationBackground");
    }

    @Override
    public void onStopped(Activity activity) {
        Logger.debug(TAG, "onApplicationStop");
    }

    /**
     * Requires a live currentContext. With auto-register off, no session is started.
     */
    public void startSdkSession() {
        if(PreferenceStore.isAutoRegisterEnabled(currentContext.get().getApplicationContext())) {
            SessionStarter.start(currentContext.get().getApplicationContext());
        }
    }

    /**
     * Bus subscriber, also called directly by refreshBadge. It updates the layout badge and then
     * the badge inside the action-bar inbox item, if menuRef holds one.
     */
    @Subscribe
    public void updateBadgeNumbers(final InboxBadge event) {

        Activity currentActivity = event.mActivityHolder.get();
        if (currentActivity != null) {
            // setBadgeText handles a missing view, so layouts without this id are fine.
            TextView badge = (TextView) currentActivity.findViewById(ViewIds.inboxBadge);
            setBadgeText(badge);
            try {
                if (menuRef.get() != null) {
                    MenuItem item = menuRef.get().findItem(ViewIds.inboxMenuItem);
                    badge = (TextView) item.getActionView().findViewById(ViewIds.inboxBadge);
                    setBadgeText(badge);
                }
            } catch (Exception ex) {
                Logger.debug(TAG, "No inbox badge to update in action bar");
            }
        }
    }

    /**
     * Does nothing without a button or a live context. The stored icon name is tried as a
     * drawable, then as a mipmap, and then separately as a color used for the tint; getIdentifier
     * returns 0 when no resource exists.
     */
    public final void setupInboxButton(ImageButton inboxButton, final WeakReference<Activity> weakReferrer) {
        if (inboxButton != null && currentContext.get() != null) {
            Resources res = currentContext.get().getResources();
            if(PreferenceStore.getInboxIconName(currentContext.get()) != null) {
                int drawableID = res.getIdentifier(PreferenceStore.getInboxIconName(currentContext.get()), "drawable", currentContext.get().getPackageName());
                if (drawableID == 0){
                    drawableID = res.getIdentifier(PreferenceStore.getInboxIconName(currentContext.get()), "mipmap", currentContext.get().getPackageName());
                }
                if(drawableID != 0) {
                    inboxButton.setImageResource(drawableID);
                }

                int colorID = res.getIdentifier(PreferenceStore.getInboxIconName(currentContext.get()), "color", currentContext.get().getPackageName());
                if(colorID != 0) {
                    inboxButton.setColorFilter(res.getColor(colorID));
                }
            }

            // The listener holds the activity only weakly and opens the inbox only while it is
            // still alive.
            inboxButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (weakReferrer.get() != null) {
                        PushConnector.this.openInbox(weakReferrer.get());
                    }
                }
            });
        }
    }

    /**
     * A positive count is written and shown first. The view is then hidden when the count is 0 or
     * badges are hidden. For example, a count of 3 with badges hidden sets the text "3" but leaves
     * the view GONE. For colors, -1 means not configured.
     */
    public final void setBadgeText(TextView badge) {
        if (badge != null) {
            if(PreferenceStore.getInboxBadgeCount(currentContext.get()) > 0) {
                badge.setText(String.valueOf(PreferenceStore.getInboxBadgeCount(currentContext.get())));
                badge.setVisibility(View.VISIBLE);
            }
            if (PreferenceStore.getInboxBadgeCount(currentContext.get()) == 0 || !PreferenceStore.isBadgeVisible(currentContext.get())) {
                badge.setVisibility(View.GONE);
            } else {
                if(PreferenceStore.getBadgeBackgroundColor(currentContext.get()) != -1) {
                    // The background must be a GradientDrawable. mutate keeps the color change off
                    // other views that share the same drawable state.
                    GradientDrawable drawable = (GradientDrawable) badge.getBackground().mutate();
                    drawable.setColor(PreferenceStore.getBadgeBackgroundColor(currentContext.get()));
                }
                if (PreferenceStore.getBadgeTextColor(currentContext.get()) != -1) {
                    badge.setTextColor(PreferenceStore.getBadgeTextColor(currentContext.get()));
                }
            }
        }
    }

    /**
     * Runs only once the singleton exists. The background step reads the advertising id, and the
     * main-thread step stores it with the user agent and re-sends the device record.
     */
    public final void fetchAdvertisingId(final WeakReference<Activity> weakReferrer) {
        if (instance != null ) {
             AsyncTask<Void, Void, String[]> task = new AsyncTask<Void, Void, String[]>() {
                 @Override
                 protected String[] doInBackground(Void... params) {
                     // The single slot starts as "", so onPostExecute can check the length without
                     // a null check when no id was read.
                     String[] attributions = new String[]{""};
                     if (weakReferrer.get() == null) return attributions;
                     Context c = weakReferrer.get().getApplicationContext();
                     try {
                         // 0 means Google Play services are available
                         if (PreferenceStore.isAdIdCollectionEnabled(c) && GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(c) == ConnectionResult.SUCCESS) {
                             attributions[0] = AdvertisingIdClient.getAdvertisingIdInfo(c).getId().trim();
                         }
                     } catch (Exception e) {
                         Logger.debug(TAG, "Error retrieving Ad ID and User Agent: " + e.getMessage());
                     }
                     return attributions;
                 }

                 @Override
                 protected void onPostExecute(String[] results) {
                     try {
                         // Runs on the main thread, which also serves the WebView fallback in
                         // getUserAgent. Results are written through the singleton's current
                         // context, and any exception is swallowed.
                         if (instance != null && instance.currentContext != null && instance.currentContext.get() != null) {

                             if (results[0].length() != 0) {
                                 PreferenceStore.setAdvertisingId(results[0], instance.currentContext.get());
                             }
                             String result2 = getUserAgent(instance.currentContext.get());
                             if (result2.length() != 0) {
                                 PreferenceStore.setUserAgent(result2, instance.currentContext.get());
                             }
                             // The device update runs even when neither value was found, for
                             // example when ad-id collection is off and only the user agent was
                             // read.
                             ie.imobile.extremepush.network.ConnectionManager.getInstance().updateDevice(instance.currentContext.get());
                             if (!PreferenceStore.isAdIdCollectionEnabled(instance.currentContext.get()))
                                 Logger.debug(TAG, "User Agent check complete");
                             else
                                 Logger.debug(TAG, "Attributions checks complete");
                         }
                     } catch (final Exception x) {

                     }
                 }
             };

            try {
                task.execute();
            } catch (Exception e) {
                Logger.debug(TAG, "Error executing task: " + e.getMessage());
            }
        }
    }

    public static String getLocationRationaleTitle() {
        return locationRationaleTitle;
    }

    public static String getLocationRationaleMessage() {
        return locationRationaleMessage;
    }


    public static Config getConfig() {
        return config;
    }

    /**
     * Returns the value just assigned, so a call can be chained or used inline.
     */
    public static Config setConfig(Config config) {
        return PushConnector.config = config;
    }

    public static int getLocationRequestCode() {
        return locationRequestCode;
    }

    public static String[] getLocationPermissions() {
        return locationPermissions;
    }

    /**
     * Unregisters an EventBus subscriber.
     * @param annotatedSubscriber subscriber object
     */
    public static void unregisterSubscriber(Object annotatedSubscriber) {
        EventBusHolder.getInstance().unregister(annotatedSubscriber);
    }

    /**
     * Configuration applied to the SDK.
     */
    public static class Config {

        public final String appKey;
        public final String appSecret;
        public String serverUrl;
        public int sessionTimeout;
        public long syncInterval;
        public int maxQueueSize;


        public boolean autoTrack = true;
        public String campaignSource = "";
        public String campaignMedium = "";
        public boolean debugTracking = false;
        public String userPlatform = "";
        public int minRssi = -1;
        public int maxRssi = -1;
        /**
         * Holds hex-encoded certificate entries; the constructor adds one default entry in
         * uppercase.
         */
        public Set<String> pinnedCertificates = new HashSet<String>();

        public float beaconNearRange, beaconFarRange;
        public float regionRadiusA, regionRadiusB, regionRadiusC, regionRadiusD, locationAccuracy;
        public int flushInterval, requestTimeout, retryDelay;

        /**
         * These are stored only as "is VISIBILITY" flags, so restore reads them back as either
         * VISIBILITY or INSTANT.
         */
        public HitStrategy.Type hitStrategy, backgroundHitStrategy;

        public boolean verboseLogging = false;

        public String launchActivityName;
        public String userId;

        public boolean dataRetention = false;
        public boolean dataRetentionSynced = false;

        public String clientVersion = "";

        public boolean autoRegister = true;
        public String userEmail;

        /**
         * Prompt for location permissions when the SDK is initialized.
         */
        public boolean permissionPromptEnabled;
        public String permissionTitle;
        public String permissionMessage;

        public boolean fcmEnabled;
        public boolean debugDelivery;
        public boolean deepLinkEnabled = false;

        public boolean foregroundService = false;
        public boolean backgroundSync = false;
        public boolean inAppEnabled;
        public boolean hitsEnabled;
        public boolean geofencingEnabled;
        public boolean enableDebugLogs;
        public boolean adIdCollection;
        public boolean userAgentCollection;
        public boolean beaconsEnabled;
        public boolean proximityEnabled = false;

        public String senderId;
        public boolean optOut;
        public boolean analyticsEnabled;
        public String trackingId;
        public boolean tokenRefresh = false;
        /**
         * Boxed Boolean unboxed in applySettings and registerLifecycleCallbacks; assigning null
         * would throw there.
         */
        public Boolean channelsEnabled = false;
        public ArrayList<NotificationChannel> notificationChannels;
        public boolean secretPresent;
        public String icon;

        /**
         * Creates the configuration.
         *
         * @param p_appKey XtremePush application key.
         * @param p_secret XtremePush application secret.
         */
        public Config(String p_appKey, String p_secret) {
            this.analyticsEnabled = true;
            // A null secret throws here; an empty one marks the secret as absent.
            this.secretPresent = !p_secret.isEmpty();
            this.appKey = p_appKey;
            this.appSecret = p_secret;
            this.serverUrl = "https://api.xtremepush.com";
            this.sessionTimeout = 30;
            this.syncInterval = 30l;
            this.maxQueueSize = 500;
            this.beaconNearRange = 2.1f;
            this.beaconFarRange = 4.0f;
            this.regionRadiusA = 4.0f;
            this.regionRadiusB = 4.0f;
            this.regionRadiusC = 2.1f;
            this.regionRadiusD = 2.1f;
            this.locationAccuracy = 13.0f;
            this.flushInterval = 1000;
            this.requestTimeout = 1000;
            this.retryDelay = 1000;

            this.pinnedCertificates.add("30820122300d06092a864886f70d01010105000382010f003082010a0282010100ec36d639609b3734c60ac117e70da88918d26476a22a2d7612aee6eb86854dea3cc920bdf1ef6b40a2242bb63e5ec59730149615fb6b7a52a1ac856b00783d3af06f34af58c8366705f7b2dec099ac8a3224fea216b22378af0557ff14831a68a1c7da857fc34d857e4e21b70c8f67a8b91f5ffab2cfd691962776a64089a35fbea738dc8f833931a1687326eef705706050afd78384a4a2f57dd831c7e9f0202ac0d54cf828d57ff2fb28be5e466b07a8bab9b867094c3317fe7c850ef3356974a650267433d3f0314de4cb9330711e42a7b1e1f56733a6b8c5464852c51a78954432220b1e51dfa759428fb27400b13f2c1a183541e563be96025487b23a530203010001".toUpperCase());

            // Foreground and background strategies both start as INSTANT.
            backgroundHitStrategy = hitStrategy = HitStrategy.Type.INSTANT;

            this.verboseLogging = false;

            permissionPromptEnabled = true;
            // Copied once, so later changes to the static rationale strings do not reach an
            // existing Config.
            permissionTitle = PushConnector.getLocationRationaleTitle();
            permissionMessage = PushConnector.getLocationRationaleMessage();
            optOut = false;
            inAppEnabled = true;
            fcmEnabled = false;
            hitsEnabled = false;
            debugDelivery = false;
        }

        /**
         * Sets the activity class to launch.
         *
         * @param p_activityClass Class for activity to start.
         * @return this configuration
         */
        public Config withLaunchActivity(Class p_activityClass) {
            this.launchActivityName = p_activityClass.getName();
            return this;
        }

        /**
         * Sets the user id.
         *
         * @param userId User ID.
         * @return this configuration
         */
        public Config withUserId(String userId) {
            this.userId = userId;
            return this;
        }

        /**
         * Sets the Firebase sender id (the Google project number).
         */
        public Config withSenderId(String senderId) {
            this.senderId = senderId;
            return this;
        }

        /**
         * Sets the drawable name of the notification icon.
         */
        public Config withIcon(String icon) {
            this.icon = icon;
            return this;
        }

        /**
         * Rebuilds the singleton from stored settings. It does nothing when an instance already
         * exists, the context is null, or no config is stored; the thrown exceptions only route
         * those cases to the return.
         */
        public static void restore(Context context) {
            if (instance != null) {
                return;
            }
            try {
                if (context == null) {
                    Logger.debug(getTag(), "Context to restore PushConnector is null");
                    throw new Exception("Context Error");
                }
                if (!PreferenceStore.isConfigStored(context)) {
                    throw new Exception("Context Error");
                }
            } catch (Exception e) {
                return;
            }
            instance = new PushConnector(context);

            // Settings are reapplied only when a config is registered and no device id is stored
            // yet. storeSettings then replaces the instance made just above.
            if (getConfig() != null && TextUtils.isEmpty(PreferenceStore.getDeviceId(context))) {
                getConfig().applySettings(context);
                getConfig().storeSettings(context);
            }
            // Hit strategies come back from their stored booleans and the connection manager is
            // set up from stored values alone, not from the Config fields.
            HitStrategy.Type strategy = (PreferenceStore.isForegroundHitStrategyVisibility(context)) ? HitStrategy.Type.VISIBILITY : HitStrategy.Type.INSTANT;
            HitStrategy.Type backgroundStrategy = (PreferenceStore.isBackgroundHitStrategyVisibility(context)) ? HitStrategy.Type.VISIBILITY : HitStrategy.Type.INSTANT;
            ie.imobile.extremepush.network.ConnectionManager.getInstance().setup(context, strategy, backgroundStrategy,
                    PreferenceStore.getPinnedCertificates(context), PreferenceStore.getFlushInterval(context), PreferenceStore.getRequestTimeout(context));
            RequestQueue.setRetryDelay(PreferenceStore.getRetryDelay(context));

            // When CoreBroadcastReceiver.b returns false, beacons and geofencing are not started.
            if (!CoreBroadcastReceiver.b(context)) {
                return;
            }
            if (PreferenceStore.isBeaconsEnabled(context) && CoreBroadcastReceiver.a(context)) {
                ie.imobile.extremepush.beacons.a_2.h().p(context.getApplicationContext());
            }
            if (PreferenceStore.isGeofencingEnabled(context)) {
                LocationStarter.start(context.getApplicationContext());
            }
        }

        /*
         * Checks and requests dangerous permissions on Android 6.0+, showing an explainer dialog when the system asks for a rationale.
         */
        public final void requestPermissions(Activity activity, int requestCode, String[] permissions, String title, String message) {
            // Below Android M nothing happens. Elements 0 and 1 of permissions are read, so the
            // array needs at least two entries.
            if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.M) {
                try {
                    if(ContextCompat.checkSelfPermission(activity, permissions[0]) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(activity, permissions[1]) != PackageManager.PERMISSION_GRANTED) {
                        //Display explainer dialog
                        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[0]) || ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[1])) {
                            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
                            dialogBuilder.setTitle(title);
                            dialogBuilder.setMessage(message);
                            dialogBuilder.setPositiveButton(android.R.string.ok, null);
                            // The request is made when the dialog is dismissed for any reason, so
                            // OK, back and an outside tap all lead to the system prompt.
                            dialogBuilder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    ActivityCompat.requestPermissions(activity, permissions, requestCode);
                                }
                            });
                            dialogBuilder.show();
                        } else {
                            ActivityCompat.requestPermissions(activity, permissions, requestCode);
                        }
                    }
                } catch(NoSuchMethodError e ) {
                    Logger.debug(getTag(), e.getMessage());
                }
            }
        }

        /**
         * Applies settings on every call, asks for location permissions when prompting is on and
         * geofencing or beacons are enabled, and syncs the sender id from resources. Once
         * configured it only notifies the tracker and returns the existing singleton; the first
         * call also stores settings, sets up networking and starts services.
         */
        public PushConnector initialize(Activity activity) {
            applySettings(activity);
            if (activity != null && permissionPromptEnabled && (geofencingEnabled || beaconsEnabled))
                requestPermissions(activity, getLocationRequestCode(), getLocationPermissions(), permissionTitle, permissionMessage);
            try {
                // A gcm_defaultSenderId string resource, when present, overrides the stored sender
                // id. Failures, including a null activity, are only logged.
                if (activity.getResources().getIdentifier("gcm_defaultSenderId", "string", activity.getPackageName()) != 0) {
                    String fromJson = activity.getResources().getString(activity.getResources().getIdentifier("gcm_defaultSenderId", "string", activity.getPackageName()));
                    if (!fromJson.equals(PreferenceStore.getSenderId(activity)))
                        PreferenceStore.setSenderId(fromJson, activity);
                }
            } catch (Exception e) {
                Logger.debug("TAG", "Set sender from JSON failed with error " + e.getMessage());
            }
            if (instance != null && isConfigured()) {
                ActivityLifecycleTracker.getInstance().notifyStarted(activity);
                if (secretPresent || analyticsEnabled || foregroundService) {
                }
                return instance;
            } else {
                // storeSettings creates the singleton, so the returned instance is set from here
                // on.
                storeSettings(activity);
                ie.imobile.extremepush.network.ConnectionManager.getInstance().setup(activity, hitStrategy, backgroundHitStrategy, pinnedCertificates, flushInterval, requestTimeout);
                RequestQueue.setRetryDelay(retryDelay);

                if (beaconsEnabled) {
                    ie.imobile.extremepush.beacons.a_2.h().p(activity.getApplicationContext());
                }
                if (geofencingEnabled) {
                    LocationStarter.start(activity.getApplicationContext());
                }
                // Set only after every service has started, so a failure above leaves the
                // connector unconfigured.
                setConfigured(true);
                ActivityLifecycleTracker.getInstance().notifyStarted(activity);
                if (secretPresent || analyticsEnabled || foregroundService) {
                }
                return instance;
            }
        }

        /**
         * Called from the Application before any activity is created, so getConfig is set when
         * onActivityCreated runs initialize.
         */
        public void setupApplication(Application application) {
            PreferenceStore.setGeofencingEnabled(application.getApplicationContext(), geofencingEnabled);
            PreferenceStore.setBeaconsEnabled(application.getApplicationContext(), beaconsEnabled);
            registerLifecycleCallbacks(application);
        }

        public void applySettings(Context context) {
            // Campaign source and medium are stored only on this branch, together with the
            // channels.
            if(channelsEnabled && notificationChannels != null) {
                PreferenceStore.setChannelsEnabled(true, context);
                PreferenceStore.setCampaignSource(campaignSource, context);
                PreferenceStore.setCampaignMedium(campaignMedium, context);
                for(android.app.NotificationChannel ch : notificationChannels) {
                    NotificationChannels.addChannel(context, ch);
                }
            }
            if (context != null) {
                // Refreshes the shared application context whenever a context is supplied.
                PushConnector.applicationContext = new WeakReference<Context>(context.getApplicationContext());
            }
            PreferenceStore.setForegroundService(foregroundService, context);
            PreferenceStore.setTrackingId(trackingId, context);
            PreferenceStore.setAutoTrack(autoTrack, context);
            PreferenceStore.setDebugTracking(debugTracking, context);
            PreferenceStore.setUserPlatform(userPlatform, context);
            PreferenceStore.setMinRssi(minRssi, context);
            PreferenceStore.setMaxRssi(maxRssi, context);
            PreferenceStore.setDeepLinkEnabled(deepLinkEnabled, context);
            PreferenceStore.setLaunchActivityName(launchActivityName, context);
            PreferenceStore.setUserId(userId, context);
            PreferenceStore.setUserEmail(userEmail, context);
            PreferenceStore.setGeofencingEnabled(context, geofencingEnabled);
            PreferenceStore.setBeaconsEnabled(context, beaconsEnabled);
            PreferenceStore.setPermissionPromptEnabled(permissionPromptEnabled, context);
            PreferenceStore.setPinnedCertificates(pinnedCertificates, context);
            // An empty sender id leaves any previously configured value in place.
            if(!TextUtils.isEmpty(senderId)) {
                PreferenceStore.setConfiguredSenderId(senderId, context);
            }
            PreferenceStore.setDataRetention(dataRetention, context);
            PreferenceStore.setDataRetentionSynced(dataRetentionSynced, context);
            PreferenceStore.setAutoRegister(autoRegister, context);
        }

        public void registerLifecycleCallbacks(Application application) {
            // Channels are added when enabled. Otherwise only the client version is stored here.
            if(channelsEnabled && notificationChannels != null) {
                PreferenceStore.setChannelsEnabled(true, application.getApplicationContext());
                for(android.app.NotificationChannel ch : notificationChannels) {
                    NotificationChannels.addChannel(application.getApplicationContext(), ch);
                }
            } else {
                PreferenceStore.setClientVersion(clientVersion, application.getApplicationContext());
            }


            // The config is published before callbacks are registered, so the first
            // onActivityCreated finds it.
            setConfig(this);
            lifecycleCallbacks = new LifecycleCallbacks();
            lifecycleCallbacks.register(application);
        }

        /**
         * Writes every setting to PreferenceStore, then builds a new singleton from the context.
         */
        public void storeSettings(Context context) {
            PreferenceStore.setSecretPresent(secretPresent, context);
            PreferenceStore.setAnalyticsEnabled(analyticsEnabled, context);
            PreferenceStore.setFcmEnabled(context, fcmEnabled);
            PreferenceStore.setDebugDelivery(context, debugDelivery);
            PreferenceStore.setHitsEnabled(context, hitsEnabled);
            PreferenceStore.setAppSecret(appSecret, context);
            PreferenceStore.setSessionTimeout(sessionTimeout, context);
            PreferenceStore.setSyncInterval(syncInterval, context);
            PreferenceStore.setMaxQueueSize(maxQueueSize, context);
            PreferenceStore.setBeaconNearRange(beaconNearRange, context);
            PreferenceStore.setBeaconFarRange(beaconFarRange, context);
            PreferenceStore.setRegionRadiusA(regionRadiusA, context);
            PreferenceStore.setRegionRadiusC(regionRadiusC, context);
            PreferenceStore.setRegionRadiusB(regionRadiusB, context);
            PreferenceStore.setRegionRadiusD(regionRadiusD, context);
            PreferenceStore.setLocationAccuracy(locationAccuracy, context);
            PreferenceStore.setVerboseLogging(verboseLogging, context);
            PreferenceStore.setForegroundHitStrategyVisibility(hitStrategy == HitStrategy.Type.VISIBILITY, context);
            PreferenceStore.setBackgroundHitStrategyVisibility(backgroundHitStrategy == HitStrategy.Type.VISIBILITY, context);
            PreferenceStore.setFlushInterval(flushInterval, context);
            PreferenceStore.setRequestTimeout(requestTimeout, context);
            PreferenceStore.setRetryDelay(retryDelay, context);
            PreferenceStore.setServerUrl(serverUrl, context);
            PreferenceStore.setAppKey(appKey, context);
            PreferenceStore.setBackgroundSync(backgroundSync, context);
            PreferenceStore.setProximityEnabled(proximityEnabled, context);
            PreferenceStore.setDebugLogsEnabled(enableDebugLogs, context);
            PreferenceStore.setAdIdCollection(adIdCollection, context);
            PreferenceStore.setUserAgentCollection(userAgentCollection, context);

            PreferenceStore.refreshTimestamp(context);
            PreferenceStore.setOptOut(optOut, context);
            PreferenceStore.setInAppEnabled(inAppEnabled, context);
            PreferenceStore.setClientVersion(clientVersion, context);
            PreferenceStore.setTokenRefresh(tokenRefresh, context);
            // The new object replaces any previous singleton, so that object's pending flags and
            // receiver reference stay with the old object.
            PushConnector.instance = new PushConnector(context);
        }
    }

    public static boolean isConfigured() {
        return configured;
    }

    /**
     * Called by CryptoUtils when an RSA decrypt fails. The SDK's own reaction is not in the tree's copy; the failure is
     * logged.
     */
    public static void onKeyFailure() {
        Logger.error(TAG, "RSA decryption failed");
    }

    /**
     * Returns the value passed in.
     */
    public static boolean setConfigured(boolean configured) {
        PushConnector.configured = configured;
        return configured;
    }

    /**
     * Forwards Android's callbacks for every non-excluded activity to the singleton. Each callback
     * logs the activity and task id and returns early for excluded simple names.
     */
    public static class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

        public void register(Application application) {
            // Excluding the location dialog activity keeps it from triggering initialization or
            // lifecycle handling.
            addExcludedActivity(LocationDialogActivity.class.getSimpleName());
            application.registerActivityLifecycleCallbacks(this);
            ParserState.tagsLoaded = false;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            String activityLogInfo =
                    "onActivityCreated" +
                            "\nActivityName\t:\t" + activity.getLocalClassName() +
                            "\ntask\t:\t" + activity.getTaskId();
            if (excludedActivities != null && excludedActivities.contains(activity.getClass().getSimpleName())) {
                Logger.debug(getTag(), activityLogInfo + "\nThis activity is excluded from GalroRen");
                return;
            }
            Logger.debug(getTag(), activityLogInfo);
            // initialize runs for every non-excluded activity created and reassigns the singleton.
            // On later calls it returns the existing object.
            instance = getConfig().initialize(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            String activityLogInfo =
                    "onActivityStarted" +
                            "\nActivityName\t:\t" + activity.getLocalClassName() +
                            "\ntask\t:\t" + activity.getTaskId();
            if (excludedActivities != null && excludedActivities.contains(activity.getClass().getSimpleName())) {
                Logger.debug(getTag(), activityLogInfo + "\nThis activity is excluded from GalroRen");
                return;
            }
            Logger.debug(getTag(), activityLogInfo);
            //Inbox badge setup start
            TextView inboxBadge = (TextView) activity.findViewById(ViewIds.inboxBadge);
            // The helpers accept a null view, so activities without these ids are left alone.
            setBadgeTextFor(instance, inboxBadge);

            ImageButton floatingInboxButton = (ImageButton) activity.findViewById(ViewIds.inboxButton);
            setupInboxButtonFor(instance, floatingInboxButton, new WeakReference<Activity>(activity));
            //Inbox badge setup complete

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // On Android N and later, a saved push intent is applied once: one carrying a push
                // message becomes the activity's intent for onResume, any other is handled as a
                // new intent. Clearing it prevents reuse.
                Intent pushDataIntent = PreferenceStore.getPendingPushIntent();
               if (pushDataIntent != null) {
                    if(pushDataIntent.hasExtra("ie.imobile.extremepush.GCMIntenService.extras_push_message")) {
                        // Use the pending push intent as the activity intent
                        activity.setIntent(pushDataIntent);
                    } else {
                        instance.onNewIntent(pushDataIntent);
                    }
                    PreferenceStore.setPendingPushIntent(null);
                }
            }

            // Runs after any intent swap, so the advertising-id task and tracker see the updated
            // activity.
            instance.onStart(activity);
        }

        @Override
        public void onActivityResumed(Activity activity) {
            String activityLogInfo =
                    "onActivityResumed" +
                            "\nActivityName\t:\t" + activity.getLocalClassName() +
                            "\ntask\t:\t" + activity.getTaskId();
            if (excludedActivities != null && excludedActivities.contains(activity.getClass().getSimpleName())) {
                Logger.debug(getTag(), activityLogInfo + "\nThis activity is excluded from GalroRen");
                return;
            }
            Logger.debug(getTag(), activityLogInfo);
            // A saved intent can both replace the activity intent and be handled as a new intent
            // when it has both extras. It is cleared so it is applied only once.
            if (PreferenceStore.getPendingPushIntent() != null) {
                if (PreferenceStore.getPendingPushIntent().hasExtra("ie.imobile.extremepush.GCMIntenService.extras_push_message")) {
                    activity.setIntent(PreferenceStore.getPendingPushIntent());
                }
                if(PreferenceStore.getPendingPushIntent().hasExtra("new_intent_from_inbox")){
                    instance.onNewIntent(PreferenceStore.getPendingPushIntent());
                }
                PreferenceStore.setPendingPushIntent(null);
            }
            // Called after the swap, so onResume's processIntent reads the replaced intent.
            instance.onResume(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            String activityLogInfo =
                            "onActivityPaused" +
                            "\nActivityName\t:\t" + activity.getLocalClassName() +
                            "\ntask\t:\t" + activity.getTaskId();
            if (excludedActivities != null && excludedActivities.contains(activity.getClass().getSimpleName())) {
                Logger.debug(getTag(), activityLogInfo + "\nThis activity is excluded from GalroRen");
                return;
            }
            Logger.debug(getTag(), activityLogInfo);

            // Pause handling is forwarded only for non-excluded activities.
            instance.onPause(activity);
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityStopped(Activity activity) {

            String activityLogInfo =
                    "onActivityStopped" +
                            "\nActivityName\t:\t" + activity.getLocalClassName() +
                            "\ntask\t:\t" + activity.getTaskId();
            if (excludedActivities != null && excludedActivities.contains(activity.getClass().getSimpleName())) {
                Logger.debug(getTag(), activityLogInfo + "\nThis activity is excluded from GalroRen");
                return;
            }
            Logger.debug(getTag(), activityLogInfo);
            // Stop handling is forwarded only for non-excluded activities.
            instance.onStop(activity);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {

            String activityLogInfo =
                    "onActivityDestroyed" +
                            "\nActivityName\t:\t" + activity.getLocalClassName() +
                            "\ntask\t:\t" + activity.getTaskId();
            if (excludedActivities != null && excludedActivities.contains(activity.getClass().getSimpleName())) {
                Logger.debug(getTag(), activityLogInfo + "\nThis activity is excluded from GalroRen");
                return;
            }
            Logger.debug(getTag(), activityLogInfo);
            // Destruction is forwarded only for non-excluded activities.
            instance.onDestroy(activity);
        }
    }

    // Static helpers used by the nested classes
    public static void setBadgeTextFor(PushConnector instance, TextView inboxBadge) {
        // Used by LifecycleCallbacks; the instance must be non-null.
        instance.setBadgeText(inboxBadge);
    }

    public static void processIntentFor(PushConnector connector, Intent intent, String actionMessage) {
        connector.processIntent(intent, actionMessage);
    }

    public static void setupInboxButtonFor(PushConnector instance, ImageButton floatingInboxButton, WeakReference weakReferrer) {
        // Takes a raw WeakReference and passes it on as the activity reference for the click
        // listener.
        instance.setupInboxButton(floatingInboxButton, weakReferrer);
    }

    public static String getTag() {
        return TAG;
    }
}
