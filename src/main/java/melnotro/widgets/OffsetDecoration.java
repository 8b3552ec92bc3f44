/*
 * Gives each RecyclerView item extra space below it, in pixels, taken from an OffsetProvider
 * called with the item's adapter position and the RecyclerView. Only the bottom of the rect is
 * set. The provider is asked on every offset pass, and a null provider gives 0.
 */
package melnotro.widgets;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * modifies bottom of item according to callback
 */
public final class OffsetDecoration extends RecyclerView.ItemDecoration {
    public final OffsetProvider offsetProvider;

    public interface OffsetProvider {
        /**
         * Returns the bottom offset in pixels for the item at the given adapter position.
         */
        int getOffset(int position, RecyclerView recyclerView);
    }

    public OffsetDecoration(OffsetProvider offsetProvider) {
        this.offsetProvider = offsetProvider;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(rect, "rect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "s");
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        // A NO_POSITION position leaves the rect as it was passed in.
        if (childAdapterPosition == RecyclerView.NO_POSITION) {
            return;
        }
        OffsetProvider offsetProvider = this.offsetProvider;
        rect.bottom = offsetProvider != null ? offsetProvider.getOffset(childAdapterPosition, recyclerView) : 0;
    }
}
