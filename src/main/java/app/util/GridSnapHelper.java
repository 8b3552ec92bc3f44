/*
 * Snap behaviour for a RecyclerView that lines the chosen item's start edge up with the list's
 * padded start. findSnapView picks the target view and calculateDistanceToFinalSnap measures how
 * far to scroll it. Both use OrientationHelper instances that are created lazily on first request
 * and then cached in fields. attachToRecyclerView records whether the layout manager is a grid,
 * and findSnapViewInternal reads that flag to decide how to step past a mostly hidden first item.
 */
package app.util;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSnapHelper;

import kotlin.jvm.internal.Intrinsics;

public final class GridSnapHelper extends LinearSnapHelper {

    /**
     * Built on first request and never reset, so every later call reuses the helper made for the
     * first layout manager passed in.
     */
    public androidx.recyclerview.widget.OrientationHelper verticalHelper;
    public androidx.recyclerview.widget.OrientationHelper horizontalHelper;
    /**
     * Captured once in attachToRecyclerView, so a layout manager set on the RecyclerView
     * afterwards is not reflected here.
     */
    public boolean isGridLayout;

    private final androidx.recyclerview.widget.OrientationHelper getHorizontalHelper(
            RecyclerView.LayoutManager layoutManager) {
        if (horizontalHelper == null) {
            horizontalHelper = androidx.recyclerview.widget.OrientationHelper.createHorizontalHelper(layoutManager);
        }
        androidx.recyclerview.widget.OrientationHelper helper = horizontalHelper;
        Intrinsics.checkNotNull(helper);
        return helper;
    }

    private final androidx.recyclerview.widget.OrientationHelper getVerticalHelper(
            RecyclerView.LayoutManager layoutManager) {
        if (verticalHelper == null) {
            verticalHelper = androidx.recyclerview.widget.OrientationHelper.createVerticalHelper(layoutManager);
        }
        androidx.recyclerview.widget.OrientationHelper helper = verticalHelper;
        Intrinsics.checkNotNull(helper);
        return helper;
    }

    @Override
    public void attachToRecyclerView(RecyclerView recyclerView) {
        super.attachToRecyclerView(recyclerView);
        // A null RecyclerView, or one with no layout manager, leaves the flag false.
        RecyclerView.LayoutManager layoutManager = recyclerView != null ? recyclerView.getLayoutManager() : null;
        isGridLayout = layoutManager instanceof GridLayoutManager;
    }

    /**
     * Returns an {x, y} pair from distanceToCenter. Each axis is 0 when the layout manager cannot
     * scroll along it.
     */
    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        int horizontalDistance;
        Intrinsics.checkNotNullParameter(layoutManager, "layoutManager");
        Intrinsics.checkNotNullParameter(targetView, "targetView");
        int[] distances = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            horizontalDistance = distanceToCenter(
                    targetView, getHorizontalHelper(layoutManager));
        } else {
            horizontalDistance = 0;
        }
        distances[0] = horizontalDistance;
        distances[1] = layoutManager.canScrollVertically() ? distanceToCenter(targetView, getVerticalHelper(layoutManager)) : 0;
        return distances;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        Intrinsics.checkNotNullParameter(layoutManager, "layoutManager");
        // GridLayoutManager extends LinearLayoutManager, so grids also take the custom path; only
        // other layout managers go straight to the superclass.
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return super.findSnapView(layoutManager);
        }
        // The axis is chosen by horizontal scrollability alone; a layout manager that cannot
        // scroll horizontally is measured on the vertical helper.
        return layoutManager.canScrollHorizontally()
                ? findSnapViewInternal(layoutManager, getHorizontalHelper(layoutManager))
                : findSnapViewInternal(layoutManager, getVerticalHelper(layoutManager));
    }

    /**
     * Returns null when there is no first visible item or the last item is completely visible.
     * Otherwise the first view is kept while its decorated end is positive and at least half its
     * decorated measurement. Failing that, grids defer to the superclass and lists take the view
     * at the next position.
     */
    public final View findSnapViewInternal(
            RecyclerView.LayoutManager layoutManager, androidx.recyclerview.widget.OrientationHelper helper) {
        if (layoutManager instanceof LinearLayoutManager) {
            int firstPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
            // With zero items, the count minus one is -1, the same value the finder returns when
            // nothing is completely visible, so an empty list also ends in null.
            boolean isLastItem = ((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1;
            View view = null;
            if (firstPosition == -1 || isLastItem) {
                return null;
            }
            View firstView = layoutManager.findViewByPosition(firstPosition);
            // The halving is integer division: for a 101-pixel item the threshold is 50, so an end
            // at 49 moves on past this item while an end at 50 keeps it.
            if (helper.getDecoratedEnd(firstView) < helper.getDecoratedMeasurement(firstView) / 2 || helper.getDecoratedEnd(firstView) <= 0) {
                if (((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition() != layoutManager.getItemCount() - 1) {
                    view = isGridLayout
                            ? super.findSnapView(layoutManager)
                            : layoutManager.findViewByPosition(
                            ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition() + 1);
                }
            } else {
                view = firstView;
            }
            return view;
        }
        return super.findSnapView(layoutManager);
    }

    /**
     * Returns the signed offset of the view's decorated start from the start after padding. A view
     * starting at 40 with padding 16 gives 24, the scroll needed to line it up with the padding
     * edge.
     */
    public final int distanceToCenter(View view, androidx.recyclerview.widget.OrientationHelper helper) {
        return helper.getDecoratedStart(view) - helper.getStartAfterPadding();
    }
}
