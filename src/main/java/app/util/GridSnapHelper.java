package app.util;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSnapHelper;

import kotlin.jvm.internal.Intrinsics;

/**
 * Snap helper whose choice of target view depends on whether the list's layout manager is a grid.
 */
public final class GridSnapHelper extends LinearSnapHelper {

    /**
     * Created on first use and reused afterwards. The shown code never clears them.
     */
    public androidx.recyclerview.widget.OrientationHelper verticalHelper;
    public androidx.recyclerview.widget.OrientationHelper horizontalHelper;
    public boolean isGridLayout;

    private final androidx.recyclerview.widget.OrientationHelper getHorizontalHelper(
            RecyclerView.o layoutManager) {
        if (horizontalHelper == null) {
            horizontalHelper = androidx.recyclerview.widget.OrientationHelper.createHorizontalHelper(layoutManager);
        }
        androidx.recyclerview.widget.OrientationHelper helper = horizontalHelper;
        Intrinsics.checkNotNull(helper);
        return helper;
    }

    private final androidx.recyclerview.widget.OrientationHelper getVerticalHelper(
            RecyclerView.o layoutManager) {
        if (verticalHelper == null) {
            verticalHelper = androidx.recyclerview.widget.OrientationHelper.createVerticalHelper(layoutManager);
        }
        androidx.recyclerview.widget.OrientationHelper helper = verticalHelper;
        Intrinsics.checkNotNull(helper);
        return helper;
    }

    /**
     * Recomputed on every call, so the flag follows the last view passed in. A null view sets it
     * false.
     */
    @Override
    public void b(RecyclerView recyclerView) {
        super.b(recyclerView);
        RecyclerView.o layoutManager = recyclerView != null ? recyclerView.getLayoutManager() : null;
        isGridLayout = layoutManager instanceof GridLayoutManager;
    }

    /**
     * Returns an {x, y} pair from distanceToCenter. Each axis is 0 when its check on the layout
     * manager (v for x, w for y) is false.
     */
    @Override
    public int[] c(RecyclerView.o layoutManager, View targetView) {
        int horizontalDistance;
        Intrinsics.checkNotNullParameter(layoutManager, "layoutManager");
        Intrinsics.checkNotNullParameter(targetView, "targetView");
        int[] distances = new int[2];
        if (layoutManager.v()) {
            horizontalDistance = distanceToCenter(
                    targetView, getHorizontalHelper(layoutManager));
        } else {
            horizontalDistance = 0;
        }
        distances[0] = horizontalDistance;
        distances[1] = layoutManager.w() ? distanceToCenter(targetView, getVerticalHelper(layoutManager)) : 0;
        return distances;
    }

    /**
     * GridLayoutManager extends LinearLayoutManager, so grids also take the custom path. Other
     * managers use the superclass result.
     */
    @Override
    public View h(RecyclerView.o layoutManager) {
        Intrinsics.checkNotNullParameter(layoutManager, "layoutManager");
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return super.h(layoutManager);
        }
        return layoutManager.v()
                ? findSnapViewInternal(layoutManager, getHorizontalHelper(layoutManager))
                : findSnapViewInternal(layoutManager, getVerticalHelper(layoutManager));
    }

    /**
     * Returns null when o2() is -1 or p2() equals l0() - 1. Otherwise the first view is kept while
     * its d value is positive and at least half its e value. Failing that, grids defer to the
     * superclass and lists take the view at the next position.
     */
    public final View findSnapViewInternal(
            RecyclerView.o layoutManager, androidx.recyclerview.widget.OrientationHelper helper) {
        if (layoutManager instanceof LinearLayoutManager) {
            int firstPosition = ((LinearLayoutManager) layoutManager).o2();
            boolean isLastItem = ((LinearLayoutManager) layoutManager).p2() == layoutManager.l0() - 1;
            View view = null;
            if (firstPosition == -1 || isLastItem) {
                return null;
            }
            View firstView = layoutManager.O(firstPosition);
            if (helper.d(firstView) < helper.e(firstView) / 2 || helper.d(firstView) <= 0) {
                if (((LinearLayoutManager) layoutManager).p2() != layoutManager.l0() - 1) {
                    view = isGridLayout
                            ? super.h(layoutManager)
                            : layoutManager.O(
                            ((LinearLayoutManager) layoutManager).o2() + 1);
                }
            } else {
                view = firstView;
            }
            return view;
        }
        return super.h(layoutManager);
    }

    public final int distanceToCenter(View view, androidx.recyclerview.widget.OrientationHelper helper) {
        return helper.g(view) - helper.m();
    }
}
