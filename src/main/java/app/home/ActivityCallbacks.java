/*
 * Implements ReviewLauncher with a launch that checks the activity is non-null and does nothing
 * more.
 */
package app.home;

import android.app.Activity;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityCallbacks implements ReviewLauncher {
    @Override
    public void launch(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }
}
