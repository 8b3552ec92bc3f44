// Stand-in for the XtremePush Android SDK (ie.imobile.extremepush), which no registry reachable here serves.
// The SDK's connection manager. The copy called most of its members by obfuscated one-letter names; they are named
// here after what each call site does (galroren/core/PushConnector.java, melnotro/push2, melnotro/security). It talks to no server: each call is
// recorded as one line in calls(), "<member> <arguments>", so that a run or test can read what the app sent.
package ie.imobile.extremepush.network;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class ConnectionManager {
    private static ConnectionManager instance;

    private final List<String> calls = Collections.synchronizedList(new ArrayList<>());

    /** The single instance. */
    public static synchronized ConnectionManager getInstance() {
        if (instance == null) {
            instance = new ConnectionManager();
        }
        return instance;
    }

    public List<String> calls() {
        return new ArrayList<>(calls);
    }

    /** Sends an event hit (name, value, extra); the copy sends "session_start". */
    public void hitEvent(String event, String value, String extra) {
        calls.add("hitEvent " + event + " " + value + " " + extra);
    }

    /** Sends the device update (tracking flag, user identifier, keys). */
    public void updateDevice(Context context) {
        calls.add("updateDevice");
    }

    /** Reports an in-app message as delivered. */
    public void hitInAppDelivered(Context context, String messageId, String extra) {
        calls.add("hitInAppDelivered " + messageId + " " + extra);
    }

    /** Reports a redeemed in-app action. */
    public void hitRedeem(Context context, String actionId) {
        calls.add("hitRedeem " + actionId);
    }

    /** Reports a button click on a message. */
    public void hitClick(Context context, String messageId, String button, int open) {
        calls.add("hitClick " + messageId + " " + button + " " + open);
    }

    /** Asks for the inbox content. */
    public void requestInbox(Context context) {
        calls.add("requestInbox");
    }

    /** Asks for the inbox badge count for the activity. */
    public void requestInboxBadge(Context context, WeakReference<Activity> activity) {
        calls.add("requestInboxBadge");
    }

    /** Sets the hit strategies, pinned certificates, flush interval and request timeout. */
    public void setup(Context context, HitStrategy.Type foreground, HitStrategy.Type background, Set<String> pinnedCertificates,
                  int flushInterval, int requestTimeout) {
        calls.add("setup " + foreground + " " + background + " " + flushInterval + " " + requestTimeout);
    }

    private volatile boolean deviceUpdating;

    public void setDeviceUpdating(boolean updating) {
        deviceUpdating = updating;
    }

    public boolean isDeviceUpdating() {
        return deviceUpdating;
    }

    /** Sends the requests that waited for a device update; none wait here. */
    public void processPendingRequests() {
        calls.add("processPendingRequests");
    }

    /** Marks the device as registered with the server. */
    public void setRegistered(boolean registered) {
        calls.add("setRegistered " + registered);
    }

    /** Reports a push message as delivered. */
    public void hitDelivered(Context context, String messageId, String button, int action, String payload, String extra) {
        calls.add("hitDelivered " + messageId + " " + action);
    }
}
