// Stand-in for an internal class of the XtremePush Android SDK (not served by any registry reachable here) that the
// tree's copy of the SDK calls and lacks.
// Starts the SDK's location (geofence) tracking. The stand-in only records that it was started; a run that needs a
// position uses Robolectric's location shadows.
package melnotro.location;

import android.content.Context;

public final class LocationStarter {
    public static volatile boolean started;

    private LocationStarter() {
    }

    public static void start(Context context) {
        started = true;
    }
}
