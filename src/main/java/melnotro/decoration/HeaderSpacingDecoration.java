/*
 * Spaces out statistics list items. The last item gets bottomSpacing. A StatsExpandableHeader gets
 * topSpacing unless the item just before it is also such a header. Position 0, and views without
 * an adapter position, get no offset. Headers are only detected through an EpoxyControllerAdapter,
 * which exposes the model behind each position.
 */
package melnotro.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.EpoxyControllerAdapter;

import melnotro.statistics.StatsExpandableHeader;

public final class HeaderSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int bottomSpacing;
    public final int topSpacing;

    public HeaderSpacingDecoration(int bottomSpacing, int topSpacing) {
        this.bottomSpacing = bottomSpacing;
        this.topSpacing = topSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // NO_POSITION is -1, so unbound views are skipped too; a one-item list returns here and
        // never gets its bottom spacing.
        if (position <= 0) {
            return;
        }
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (adapter != null) {
            if (adapter.getItemCount() - 1 == position) {
                outRect.bottom = this.bottomSpacing;
            }
            EpoxyControllerAdapter epoxyAdapter = adapter instanceof EpoxyControllerAdapter ? (EpoxyControllerAdapter) adapter : null;
            // Space above a header only when the previous item is not a header too.
            if (epoxyAdapter != null && epoxyAdapter.getModelAtPosition(position) instanceof StatsExpandableHeader) {
                int previous = position - 1;
                if (!(epoxyAdapter.getModelAtPosition(previous) instanceof StatsExpandableHeader)) {
                    outRect.top = this.topSpacing;
                }
            }
        }
    }
}
