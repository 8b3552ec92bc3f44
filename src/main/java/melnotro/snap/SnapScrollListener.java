/*
 * Reports the snapped item's position to a listener each time a RecyclerView stops scrolling. It
 * skips the report when the position has not changed.
 */
package melnotro.snap;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

public final class SnapScrollListener extends RecyclerView.OnScrollListener {
    public final SnapPositionListener listener;
    public final SnapHelper snapHelper;
    public int snapPosition;

    public SnapScrollListener(SnapHelper snapHelper, SnapPositionListener snapPositionListener) {
        this.snapHelper = snapHelper;
        this.listener = snapPositionListener;
        // Starts at -1, so an idle list with nothing to snap reports nothing at first.
        this.snapPosition = -1;
    }

    public final void notifySnapPosition(RecyclerView recyclerView) {
        int position = SnapHelperKt.findSnapPosition(this.snapHelper, recyclerView);
        // For example, stored 3 and found 3 does nothing; found 4 calls the listener with 4 and
        // stores 4.
        if (this.snapPosition == position) {
            return;
        }
        SnapPositionListener snapPositionListener = this.listener;
        // With a null listener the position is still stored, so a later change compares against
        // it.
        if (snapPositionListener != null) {
            snapPositionListener.onSnapPositionChanged(position);
        }
        this.snapPosition = position;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Only report once scrolling has come to rest.
        if (newState != 0) {
            return;
        }
        // A state of 0 is SCROLL_STATE_IDLE; onScrolled does nothing, so reports come only from
        // here.
        notifySnapPosition(recyclerView);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    }
}
