// Stand-in for the XtremePush Android SDK (ie.imobile.extremepush), which no registry reachable here serves.
// The SDK's beacon manager, under the obfuscated name and one-letter members that the app's copy calls. There are no
// beacons on this host: it only keeps whether scanning was started and for which activity.
package ie.imobile.extremepush.beacons;

import android.app.Activity;
import android.content.Context;

public class a_2 {
    private static a_2 instance;

    private boolean started;
    private boolean inForeground;

    /** The single instance. */
    public static synchronized a_2 h() {
        if (instance == null) {
            instance = new a_2();
        }
        return instance;
    }

    /** Starts beacon monitoring. */
    public void p(Context context) {
        started = true;
    }

    /** The app went to the background. */
    public void k() {
        inForeground = false;
    }

    /** The app came to the foreground. */
    public void j() {
        inForeground = true;
    }

    /** The activity in front. */
    public void o(Activity activity) {
    }

    public boolean isStarted() {
        return started;
    }

    public boolean isInForeground() {
        return inForeground;
    }
}
