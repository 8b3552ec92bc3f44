/*
 * Builds, once when the class loads, a fixed list of explicit intents that point at a system
 * manager app's startup or protection screens, and picks the list by the running Android release.
 * findAutostartIntent returns the first of these intents that the instance's PackageManager can
 * resolve to an activity. The intent list is shared static state, and each instance holds only the
 * PackageManager it uses for the lookup.
 */
package app.util;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AutostartIntentFinder {
    public static final Companion Companion = new Companion(null);
    public static final int VERSION = 8;
    public static final Intent[] autostartIntents;
    public final PackageManager packageManager;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    static {
        Intent[] intents;
        // On Android 9 (API 28) and above, only one screen is tried. Below that, two screens are
        // tried in order, so the first one wins when both resolve.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            intents = new Intent[]{new Intent().setClassName("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity")};
        } else {
            intents = new Intent[]{new Intent().setClassName("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity"), new Intent().setClassName("com.huawei.systemmanager", "com.huawei.systemmanager.appcontrol.activity.StartupAppControlActivity")};
        }
        autostartIntents = intents;
    }

    public AutostartIntentFinder(PackageManager packageManager) {
        Intrinsics.checkNotNullParameter(packageManager, "pm");
        this.packageManager = packageManager;
    }

    /**
     * Returns null when no intent resolves, for example on a device without the target app. The
     * intent it returns is the shared static instance, so any change a caller makes to it is seen
     * by later calls.
     */
    public final Intent findAutostartIntent() {
        Intent[] intents = autostartIntents;
        int length = intents.length;
        for (int i = 0; i < length; i++) {
            Intent intent = intents[i];
            // MATCH_DEFAULT_ONLY limits matches to activities that accept the default category,
            // which is what starting an implicit-style launch needs.
            if (this.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                return intent;
            }
        }
        return null;
    }
}
