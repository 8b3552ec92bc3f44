// Stand-in for an internal class of the XtremePush Android SDK (not served by any registry reachable here) that the
// tree's copy of the SDK calls and lacks.
// Whether Google Play services are available (0 = yes), from the served GoogleApiAvailability.
package melnotro.playservices;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailability;

public final class PlayServicesCheck {
    private PlayServicesCheck() {
    }

    public static int checkAvailability(Context context) {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
    }
}
