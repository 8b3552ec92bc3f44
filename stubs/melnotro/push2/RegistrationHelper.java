// Stand-in for an internal class of the XtremePush Android SDK (not served by any registry reachable here) that the
// tree's copy of the SDK calls and lacks.
// Sends the device registration and device updates to the SDK's server. The stand-in posts nothing: with no XtremePush
// server here, each request fails at once through the handler's own failure path (status 0, no body), as an
// unreachable server would.
package melnotro.push2;

import android.content.Context;

import cz.msebera.android.httpclient.Header;

import java.util.Map;

public final class RegistrationHelper {
    private RegistrationHelper() {
    }

    public static void register(Context context, RegisterOnServerHandler handler) {
        handler.onFailure(0, new Header[0], (String) null, new java.io.IOException("no XtremePush server"));
    }

    public static void updateDevice(Context context, DeviceUpdateHandler handler, Map<String, String> params) {
        handler.onFailure(0, new Header[0], (String) null, new java.io.IOException("no XtremePush server"));
    }
}
