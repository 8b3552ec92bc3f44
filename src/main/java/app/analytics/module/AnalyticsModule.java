package app.analytics.module;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.WorkerThread;

import com.microsoft.appcenter.analytics.Analytics;

import melnotro.cm.d;
import melnotro.em.k;

import java.util.HashMap;
import java.util.Map;

/**
 * Modules form a tree through parent, and the listener created for each module reads its
 * ancestors' listeners for fallback values.
 */
public class AnalyticsModule {
    public final Map<String, AnalyticsModule> children = new HashMap();
    public Context context;
    public final AnalyticsListener listener;
    public final String name;
    public final AnalyticsModule parent;
    public melnotro.ul.b tracker;

    public AnalyticsModule(@NonNull String name, AnalyticsModule parent) {
        this.name = name;
        this.parent = parent;
        this.listener = new AnalyticsListener(this);
    }

    @NonNull
    public final String getPreferenceKey() {
        return Analytics.getInstance().C() + k.b(this.name);
    }

    @WorkerThread
    public final boolean isEnabled() {
        return melnotro.jm.d.a(getPreferenceKey(), true);
    }

    @WorkerThread
    public final boolean areAncestorsEnabled() {
        // Walks from the direct parent up to the root and stops at the first disabled module. A
        // root module has no ancestors and passes.
        for (AnalyticsModule module = this.parent; module != null; module = module.parent) {
            if (!module.isEnabled()) {
                return false;
            }
        }
        return true;
    }

    @WorkerThread
    public void start(Context context, melnotro.ul.b tracker) {
        // Context is stored before the listener is registered because the listener reads
        // module.context when it adds the Android id.
        this.context = context;
        this.tracker = tracker;
        tracker.i(this.listener);
    }

    public static void forwardLog(d source) {
        ignoreLog(source);
    }

    public static void ignoreLog(@NonNull d source) {
    }

    public static melnotro.ul.b.b_2 createLogListener() {
        return new melnotro.ul.a_2() {
            @Override
            public void c(@NonNull d source, @NonNull String label) {
                AnalyticsModule.forwardLog(source);
            }
        };
    }

    public AnalyticsListener getListener() {
        return this.listener;
    }

    @WorkerThread
    public boolean isAvailable() {
        // A module counts as available only when it and every one of its ancestors are enabled.
        return areAncestorsEnabled() && isEnabled();
    }
}
