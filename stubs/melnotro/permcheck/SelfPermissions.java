// Stand-in for an internal class of the XtremePush Android SDK (not served by any registry reachable here) that the
// tree's copy of the SDK calls and lacks.
// The permission check (Robolectric's shadow answers it).
package melnotro.permcheck;

import android.content.Context;

public final class SelfPermissions {
    private SelfPermissions() {
    }

    public static int check(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
