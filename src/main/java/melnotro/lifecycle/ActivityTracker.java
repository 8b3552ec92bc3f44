/*
 * Application-wide lifecycle listener, exposed as the shared INSTANCE. It counts created
 * activities, destroyed activities and live MultiNavigationActivity instances. Every activity
 * start begins file logging to the current log file. When the destroyed count catches up with the
 * created count, the file logger is stopped. hasMultiNavActivities reports whether any
 * multi-navigation activity is still alive.
 */
package melnotro.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import cz.pelvalin.fortuna.activities.MultiNavigationActivity;

import app.logging.FileLogger;
import app.logging.LogFiles;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    public static final ActivityTracker INSTANCE = new ActivityTracker();

    public static final int $stable = 8;

    /**
     * The counters are static and shared by every instance; they change only in onActivityCreated
     * and onActivityDestroyed.
     */
    public static int multiNavCount;

    public static int createdCount;

    public static int destroyedCount;

    public final boolean hasMultiNavActivities() {
        return multiNavCount > 0;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(activity, "activity");

        if (isMultiNavActivity(activity)) {
            multiNavCount++;
        }

        // Counted for every activity, whatever its type, so that it pairs with destroyedCount in
        // onActivityDestroyed.
        createdCount++;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");

        // Runs on every start, not only the first, so the logger is asked to start each time an
        // activity becomes visible.
        FileLogger.Companion.startLogging(activity, LogFiles.INSTANCE.currentFileName());
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(outState, "outState");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");

        if (isMultiNavActivity(activity)) {
            multiNavCount--;
        }

        destroyedCount++;

        // For example, three created and three destroyed means no activity remains, so logging
        // stops; a later create and start begins logging again.
        if (createdCount == destroyedCount) {
            FileLogger.Companion.stopLogger();
        }
    }

    public final boolean isMultiNavActivity(Activity activity) {
        return activity instanceof MultiNavigationActivity;
    }
}
