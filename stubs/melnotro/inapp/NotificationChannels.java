// Stand-in for an internal class of the XtremePush Android SDK (not served by any registry reachable here) that the
// tree's copy of the SDK calls and lacks.
// Notification channels through the platform NotificationManager. The SDK's two default channels are
// "xp_default_channel" and "xp_nd_channel", the names the copy checks for.
package melnotro.inapp;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

public final class NotificationChannels {
    private NotificationChannels() {
    }

    public static void addChannel(Context context, NotificationChannel channel) {
        context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
    }

    public static boolean channelExists(Context context, String id) {
        return context.getSystemService(NotificationManager.class).getNotificationChannel(id) != null;
    }

    public static void createDefaultChannels(Context context) {
        addChannel(context, new NotificationChannel("xp_default_channel", "Notifications", NotificationManager.IMPORTANCE_DEFAULT));
        addChannel(context, new NotificationChannel("xp_nd_channel", "Silent notifications", NotificationManager.IMPORTANCE_LOW));
    }
}
