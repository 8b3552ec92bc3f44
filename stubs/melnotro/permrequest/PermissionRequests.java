// Stand-in for an internal class of the XtremePush Android SDK (not served by any registry reachable here) that the
// tree's copy of the SDK calls and lacks.
// Runtime permission requests through the activity.
package melnotro.permrequest;

import android.app.Activity;

public final class PermissionRequests {
    private PermissionRequests() {
    }

    public static void request(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }

    public static boolean shouldShowRationale(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
