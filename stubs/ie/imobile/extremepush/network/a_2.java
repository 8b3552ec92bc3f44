// Stand-in for the XtremePush Android SDK (ie.imobile.extremepush), which no registry reachable here serves.
// The SDK's connection manager, under the obfuscated name and one-letter members that the app's copy of the SDK
// calls (galroren/core/PushConnector.java, melnotro/security/CryptoUtils.java). It talks to no server: each call is
// recorded as one line in calls(), "<member> <arguments>", so that a run or test can read what the app sent.
package ie.imobile.extremepush.network;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class a_2 {
    private static a_2 instance;

    private final List<String> calls = Collections.synchronizedList(new ArrayList<>());

    /** The single instance. */
    public static synchronized a_2 p() {
        if (instance == null) {
            instance = new a_2();
        }
        return instance;
    }

    public List<String> calls() {
        return new ArrayList<>(calls);
    }

    /** Sends an event hit (name, value, extra); the copy sends "session_start". */
    public void w(String event, String value, String extra) {
        calls.add("w " + event + " " + value + " " + extra);
    }

    /** Sends the device update (tracking flag, user identifier, keys). */
    public void I(Context context) {
        calls.add("I");
    }

    /** Reports an in-app message as delivered. */
    public void f(Context context, String messageId, String extra) {
        calls.add("f " + messageId + " " + extra);
    }

    /** Reports a redeemed in-app action. */
    public void h(Context context, String actionId) {
        calls.add("h " + actionId);
    }

    /** Reports a button click on a message. */
    public void t(Context context, String messageId, String button, int open) {
        calls.add("t " + messageId + " " + button + " " + open);
    }

    /** Asks for the inbox content. */
    public void n(Context context) {
        calls.add("n");
    }

    /** Asks for the inbox badge count for the activity. */
    public void o(Context context, WeakReference<Activity> activity) {
        calls.add("o");
    }

    /** Sets the hit strategies, pinned certificates, flush interval and request timeout. */
    public void y(Context context, HitStrategy.Type foreground, HitStrategy.Type background, Set<String> pinnedCertificates,
                  int flushInterval, int requestTimeout) {
        calls.add("y " + foreground + " " + background + " " + flushInterval + " " + requestTimeout);
    }

    /** Reports a push message as delivered. */
    public void u(Context context, String messageId, String button, int action, String payload, String extra) {
        calls.add("u " + messageId + " " + action);
    }
}
