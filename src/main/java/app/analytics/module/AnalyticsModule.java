/*
 * Represents one node in a tree of analytics targets, each with its own listener and an on/off
 * switch persisted in shared preferences. A module starts working once start registers its
 * listener on a channel. It counts as available only when its own flag and every ancestor's flag
 * are on, and a flag that was never stored reads as on.
 */
package app.analytics.module;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.microsoft.appcenter.analytics.Analytics;

import com.microsoft.appcenter.ingestion.models.Log;
import com.microsoft.appcenter.ingestion.models.one.PartAUtils;

import java.util.HashMap;
import java.util.Map;

public class AnalyticsModule {
    public final Map<String, AnalyticsModule> children = new HashMap();
    public Context context;
    public final AnalyticsListener listener;
    public final String name;
    public final AnalyticsModule parent;
    public com.microsoft.appcenter.channel.Channel tracker;

    public AnalyticsModule(@NonNull String name, AnalyticsModule parent) {
        this.name = name;
        this.parent = parent;
        // Passing this ties the listener to exactly this module object, which the listener's tag
        // check depends on.
        this.listener = new AnalyticsListener(this);
    }

    @NonNull
    public final String getPreferenceKey() {
        // The key combines the analytics service name with the target key of this module's name,
        // so each module name has its own stored flag.
        return "enabled_" + Analytics.getInstance().getServiceName() + "/" + PartAUtils.getTargetKey(this.name);
    }

    @WorkerThread
    public final boolean isEnabled() {
        // Defaults to true when nothing has been stored under the key.
        return com.microsoft.appcenter.utils.storage.SharedPreferencesManager.getBoolean(getPreferenceKey(), true);
    }

    @WorkerThread
    public final boolean areAncestorsEnabled() {
        // Stops at the first disabled ancestor; a root module, with no parent, always passes.
        for (AnalyticsModule module = this.parent; module != null; module = module.parent) {
            if (!module.isEnabled()) {
                return false;
            }
        }
        return true;
    }

    @WorkerThread
    public void start(Context context, com.microsoft.appcenter.channel.Channel tracker) {
        this.context = context;
        this.tracker = tracker;
        // From here on, the channel calls the listener for each log it prepares; context is set
        // before this so the Android ID lookup can use it.
        tracker.addListener(this.listener);
    }

    public static void forwardLog(Log source) {
        ignoreLog(source);
    }

    public static void ignoreLog(@NonNull Log source) {
    }

    public static com.microsoft.appcenter.channel.Channel.Listener createLogListener() {
        return new com.microsoft.appcenter.channel.AbstractChannelListener() {
            @Override
            public void onPreparingLog(@NonNull Log source, @NonNull String label) {
                AnalyticsModule.forwardLog(source);
            }
        };
    }

    public AnalyticsListener getListener() {
        return this.listener;
    }

    @WorkerThread
    public boolean isAvailable() {
        return areAncestorsEnabled() && isEnabled();
    }
}
