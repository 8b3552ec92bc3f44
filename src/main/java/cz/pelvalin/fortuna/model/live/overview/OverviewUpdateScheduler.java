/*
 * Debounces change notifications from a FentaLioBase model into snapshot refreshes of a diff
 * adapter. Each onChange cancels the pending refresh and counts the change. The refresh then runs
 * after 250 ms of quiet, or at once when the change is immediate or the count reaches fifteen. A
 * refresh interrupts any snapshot thread still working, starts a SnapshotThread that builds the
 * model's snapshot for the locale and submits it, and resets the count. register and unregister
 * attach this object to the model as its listener or detach it.
 */
package cz.pelvalin.fortuna.model.live.overview;

import android.os.Handler;

import androidx.recyclerview.widget.RecyclerView;

import melnotro.diffadapter.DiffListAdapter;
import melnotro.diffadapter.AsyncListDiffer;
import app.live.overview.ChangeListener;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class OverviewUpdateScheduler implements ChangeListener {

    public static final OverviewCompanion Companion;
    public static final int $stable = 8;
    private static final int MAX_DELAY = 250;
    /**
     * Example: fourteen quick changes each push the refresh back by another 250 ms, and the
     * fifteenth reaches 15 and refreshes at once, so a steady stream of changes cannot postpone it
     * indefinitely.
     */
    private static final int MAX_CHANGES = 15;
    private final Handler handler;
    private final Runnable runnable;
    private int counter;

    /**
     * Model holding the live data and providing snapshots of it.
     */
    final FentaLioBase model;

    /**
     * Actually active locale for snapshot content.
     */
    final String locale;

    /**
     * Adapter that receives the created snapshots.
     */
    DiffListAdapter<AsyncListDiffer.DiffItem, RecyclerView.ViewHolder> targetAdapter;

    /**
     * Task that actually handles the process of data update.
     */
    private Thread currentUpdateTask;

    static {
        Companion = new OverviewCompanion(null);
    }

    public OverviewUpdateScheduler(FentaLioBase fentaLio, DiffListAdapter<?, ?> target, String locale) {
        Intrinsics.checkNotNullParameter(target, "target");
        Intrinsics.checkNotNullParameter(locale, "locale");
        this.model = fentaLio;
        this.locale = locale;
        // Bound to the Looper of the thread that creates the scheduler, so delayed refreshes run
        // on that thread.
        handler = new Handler();
        this.targetAdapter = (DiffListAdapter<AsyncListDiffer.DiffItem, RecyclerView.ViewHolder>) target;
        runnable = () -> {
            // SnapshotThread checks its interrupt flag before submitting, so an older snapshot
            // that is still being built is dropped instead of being submitted over a newer one.
            if (currentUpdateTask != null && currentUpdateTask.isAlive()) {
                currentUpdateTask.interrupt();
            }
            currentUpdateTask = new SnapshotThread(this);
            currentUpdateTask.start();
            counter = 0;
        };
    }

    @Override
    public void onChange(boolean immediate) {
        handler.removeCallbacks(runnable);
        counter = counter + 1;

        if (immediate || counter >= MAX_CHANGES) {
            runnable.run();
        } else {
            handler.postDelayed(runnable, MAX_DELAY);
        }
    }

    public final void stopNow() {
        Thread thread = currentUpdateTask;
        if (thread != null && thread.isAlive()) {
            thread.interrupt();
        }
    }

    public final boolean isRegistered() {
        FentaLioBase fentaLioBase = model;
        return fentaLioBase != null ? fentaLioBase.hasListener() : false;
    }

    /**
     * Returns null when there is no model, which tells the caller that no listener was set.
     */
    public final Unit register() {
        FentaLioBase fentaLioBase = model;
        if (fentaLioBase != null) {
            fentaLioBase.setListener(this);
            return Unit.INSTANCE;
        }
        return null;
    }

    public final void runNow() {
        runnable.run();
    }

    public final Unit unregister() {
        FentaLioBase fentaLioBase = model;
        if (fentaLioBase != null) {
            fentaLioBase.setListener(null);
            return Unit.INSTANCE;
        }
        return null;
    }

    public static final class OverviewCompanion {

        private OverviewCompanion() {
        }

        public OverviewCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
