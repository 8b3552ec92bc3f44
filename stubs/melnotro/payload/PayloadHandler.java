// Stand-in for an internal class of the XtremePush Android SDK (not served by any registry reachable here) that the
// tree's copy of the SDK calls and lacks.
// Handles the extra payload of a server reply. With no XtremePush server here, replies carry nothing the stand-in
// acts on; it keeps the last payload for a test to read.
package melnotro.payload;

import android.content.Context;

public final class PayloadHandler {
    public static volatile String lastPayload;

    private PayloadHandler() {
    }

    public static void handle(String response, Context context) {
        lastPayload = response;
    }
}
