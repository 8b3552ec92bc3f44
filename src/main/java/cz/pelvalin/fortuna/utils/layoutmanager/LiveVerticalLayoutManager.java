/*
 * A vertical linear layout manager that catches index-out-of-bounds errors during child layout.
 * Instead of letting them crash, it asks its owner to refresh through a callback given at
 * construction. The callback is posted to the main thread at the front of the queue, so it runs
 * after the failed layout pass returns.
 */
package cz.pelvalin.fortuna.utils.layoutmanager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class LiveVerticalLayoutManager extends LinearLayoutManager {
    public final Function0<Unit> fireRefreshEvent;

    public LiveVerticalLayoutManager(final Context context, final Function0<Unit> fireRefreshEvent) {
        super(context);
        Intrinsics.checkNotNullParameter(fireRefreshEvent, "fireRefreshEvent");
        this.fireRefreshEvent = fireRefreshEvent;
    }

    /**
     * The posted lambda calls this static helper, which only invokes the stored callback of the
     * given instance.
     */
    public static final void notifyRefresh(LiveVerticalLayoutManager layoutManager) {
        Intrinsics.checkNotNullParameter(layoutManager, "this$0");
        layoutManager.fireRefreshEvent.invoke();
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(state, "state");

        // Only IndexOutOfBoundsException is caught, and other errors still propagate; each failing
        // pass posts a fresh callback, so repeated failures bring repeated refreshes.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // layout failed on stale data; request a refresh as soon as possible
            (new Handler(Looper.getMainLooper())).postAtFrontOfQueue(() -> notifyRefresh(this));
        }

    }
}
