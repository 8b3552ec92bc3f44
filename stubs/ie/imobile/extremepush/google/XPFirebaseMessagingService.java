// Stand-in for the XtremePush Android SDK (ie.imobile.extremepush), which no registry reachable here serves.
// The SDK's Firebase messaging service: the app forwards it messages and tokens (w, x as the copy calls them). It
// shows nothing and sends nothing: it keeps what it is given so that a run or test can read it.
package ie.imobile.extremepush.google;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class XPFirebaseMessagingService extends FirebaseMessagingService {
    public static final List<RemoteMessage> receivedMessages = Collections.synchronizedList(new ArrayList<>());
    public static volatile String token;

    /** A message for the SDK. */
    public static void w(Context context, RemoteMessage message) {
        receivedMessages.add(message);
    }

    /** A new Firebase token. */
    public static void x(Context context, String fcmToken) {
        token = fcmToken;
    }
}
