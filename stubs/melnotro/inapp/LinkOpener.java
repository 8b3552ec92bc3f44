// Stand-in for an internal class of the XtremePush Android SDK (not served by any registry reachable here) that the
// tree's copy of the SDK calls and lacks.
// Opens a push message's web link or deep link with an ACTION_VIEW intent.
package melnotro.inapp;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class LinkOpener {
    private LinkOpener() {
    }

    public static void openUrl(Context context, String url) {
        open(context, url);
    }

    public static void openDeeplink(Context context, String deeplink) {
        open(context, deeplink);
    }

    private static void open(Context context, String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setPackage(context.getPackageName());
        context.startActivity(intent);
    }
}
