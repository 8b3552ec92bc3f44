/*
 * Finds the adapter position of the item a SnapHelper would snap to in a RecyclerView.
 */
package melnotro.snap;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

public final class SnapHelperKt {
    public static final int findSnapPosition(SnapHelper snapHelper, RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Returns -1, RecyclerView's NO_POSITION, when there is no layout manager or no snap view,
        // as with an empty list.
        if (layoutManager == null) {
            return -1;
        }
        View snapView = snapHelper.findSnapView(layoutManager);
        if (snapView == null) {
            return -1;
        }
        return layoutManager.getPosition(snapView);
    }
}
