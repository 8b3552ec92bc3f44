// Stand-in for an internal class of the XtremePush Android SDK (not served by any registry reachable here) that the
// tree's copy of the SDK calls and lacks.
// The SDK's queue of outgoing requests. With no XtremePush server here it sends nothing; it keeps the retry delay,
// whether the app is in front, and the user-identifier updates it was given.
package melnotro.inapp;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RequestQueue {
    public static volatile int retryDelay;
    public static volatile boolean appInFront;
    public static final List<String> userIdentifierUpdates = Collections.synchronizedList(new ArrayList<>());

    private RequestQueue() {
    }

    public static void setRetryDelay(int delay) {
        retryDelay = delay;
    }

    public static void onAppPaused(Context context) {
        appInFront = false;
    }

    public static void onAppResumed(Context context) {
        appInFront = true;
    }

    public static void updateUserIdentifier(WeakReference<Context> context, String value) {
        userIdentifierUpdates.add(value);
    }
}
