// Stand-in for an internal class of the XtremePush Android SDK (not served by any registry reachable here) that the
// tree's copy of the SDK calls and lacks.
// Starts an SDK session: sends the "session_start" hit through the connection manager stand-in.
package melnotro.session;

import android.content.Context;

public final class SessionStarter {
    private SessionStarter() {
    }

    public static void start(Context context) {
        ie.imobile.extremepush.network.ConnectionManager.getInstance().hitEvent("session_start", "", "");
    }
}
