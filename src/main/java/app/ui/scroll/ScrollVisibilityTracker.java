/*
 * Logs an analytics event when a tracked view becomes wholly visible inside a vertical scroll
 * view, and logs it again each time the view comes back after leaving. attach registers a scroll
 * listener, and every scroll event reposts one shared runnable with a 500 ms delay, so the check
 * runs only once scrolling pauses. The check measures each holder's view and passes the result to
 * setFullyVisible, which logs only on a change from not visible to visible. detach unregisters the
 * listener and drops all holders.
 */
package app.ui.scroll;

import android.graphics.Rect;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import cz.pelvalin.fortuna.utils.analytics.Analytics;
import cz.pelvalin.fortuna.widgets.VerticalNestedScrollView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ScrollVisibilityTracker {

    public final List holders;
    /**
     * Scratch rectangle reused on every check; its contents are overwritten for each holder.
     */
    public final Rect hitRect;
    /**
     * Created once, so that removeCallbacks in scheduleCheck can find and cancel the same instance
     * that was posted.
     */
    public final Runnable checkRunnable;
    public VerticalNestedScrollView scrollView;
    /**
     * Kept as a field so detach can remove the exact listener instance that attach added.
     */
    public final NestedScrollView.OnScrollChangeListener scrollListener;

    public static final class Holder {

        public final View view;
        public final String eventName;
        public boolean fullyVisible;

        public Holder(View view, String eventName, boolean fullyVisible) {
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(eventName, "eventName");
            this.view = view;
            this.eventName = eventName;
            this.fullyVisible = fullyVisible;
        }

        public Holder(View view, String eventName, boolean fullyVisible, int mask, DefaultConstructorMarker marker) {
            // Bit 4 of mask replaces fullyVisible with false, so a holder built without that
            // argument starts as not visible.
            this(view, eventName, (mask & 4) != 0 ? false : fullyVisible);
        }

        public final View getView() {
            return this.view;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Holder)) {
                return false;
            }
            Holder holder = (Holder) obj;
            if (Intrinsics.areEqual(this.view, holder.view) && Intrinsics.areEqual(this.eventName, holder.eventName) && this.fullyVisible == holder.fullyVisible) {
                return true;
            }
            return false;
        }

        public final void setFullyVisible(boolean fullyVisible) {
            // The event fires only on a false-to-true change: the sequence visible, visible,
            // hidden, visible logs twice.
            if (fullyVisible && !this.fullyVisible) {
                Analytics.INSTANCE.logEvent(this.eventName, null);
            }
            this.fullyVisible = fullyVisible;
        }

        public final int hashCode() {
            int hashCode = (this.view.hashCode() * 31 + this.eventName.hashCode()) * 31;
            return hashCode + (this.fullyVisible ? 1 : 0);
        }

        public final String toString() {
            return "Holder(view=" + this.view + ", eventName=" + this.eventName + ", fullyVisible=" + this.fullyVisible + ')';
        }
    }

    public ScrollVisibilityTracker() {
        this.holders = new ArrayList();
        this.hitRect = new Rect();
        this.checkRunnable = () -> checkVisibility(this);
        this.scrollListener = (view, scrollX, scrollY, oldScrollX, oldScrollY) -> onScrollChanged(this, view, scrollX, scrollY, oldScrollX, oldScrollY);
    }

    public static final void checkVisibility(ScrollVisibilityTracker scrollVisibilityTracker) {
        Intrinsics.checkNotNullParameter(scrollVisibilityTracker, "this$0");
        VerticalNestedScrollView verticalNestedScrollView = scrollVisibilityTracker.scrollView;
        if (verticalNestedScrollView != null) {
            Iterator it = scrollVisibilityTracker.holders.iterator();
            while (it.hasNext()) {
                Holder holder = (Holder) it.next();
                // Refilled for each holder, because getLocalVisibleRect below overwrites it with
                // that view's visible part.
                verticalNestedScrollView.getHitRect(scrollVisibilityTracker.hitRect);
                // A view counts as fully visible only with a non-zero height, VISIBLE state, some
                // part on screen, and a visible part at least as tall as the view itself; a 300 px
                // view showing only 200 px fails.
                holder.setFullyVisible(holder.getView().getHeight() > 0 && holder.getView().getVisibility() == View.VISIBLE && holder.getView().getLocalVisibleRect(scrollVisibilityTracker.hitRect) && holder.getView().getHeight() <= scrollVisibilityTracker.hitRect.height());
            }
        }
    }

    public static final void onScrollChanged(ScrollVisibilityTracker scrollVisibilityTracker, NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        Intrinsics.checkNotNullParameter(scrollVisibilityTracker, "this$0");
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
        scrollVisibilityTracker.scheduleCheck();
    }

    public final void detach() {
        VerticalNestedScrollView verticalNestedScrollView = this.scrollView;
        if (verticalNestedScrollView != null) {
            verticalNestedScrollView.removeScrollListener(this.scrollListener);
        }
        // A check that is already posted still runs, but it finds scrollView null and does
        // nothing.
        this.scrollView = null;
        this.holders.clear();
    }

    public final void attach(VerticalNestedScrollView scrollView, List<Holder> targets, List<Holder> staticViews) {
        Intrinsics.checkNotNullParameter(scrollView, "scrollView");
        Intrinsics.checkNotNullParameter(targets, "targets");
        Intrinsics.checkNotNullParameter(staticViews, "staticViews");
        this.holders.clear();
        // Any previous holders are cleared first and replaced by the targets, with null entries
        // dropped.
        this.holders.addAll(CollectionsKt.filterNotNull(targets));
        // Static views are marked visible at once, which logs their events for any not already
        // visible; they are not kept for later checks.
        Iterator it = CollectionsKt.filterNotNull(staticViews).iterator();
        while (it.hasNext()) {
            ((Holder) it.next()).setFullyVisible(true);
        }
        // Attaching does not run a check; the targets are first measured 500 ms after the first
        // scroll event.
        scrollView.addScrollListener(this.scrollListener);
        this.scrollView = scrollView;
    }

    // Debounces the visibility check while the view is scrolling.
    public final Boolean scheduleCheck() {
        // Returns null when detached; otherwise returns whether postDelayed queued the runnable.
        View view = this.scrollView;
        if (view != null) {
            // Cancelling the pending run first means a burst of scroll events keeps pushing the
            // check back, so it fires 500 ms after the last event.
            view.removeCallbacks(this.checkRunnable);
            return Boolean.valueOf(view.postDelayed(this.checkRunnable, 500L));
        }
        return null;
    }
}
