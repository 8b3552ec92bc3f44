/*
 * Gives only the last adapter item a bottom offset of 88 dp, converted to pixels once and cached
 * in bottomSpacingPx.
 */
package melnotro.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util.DimensionUtils;

/**
 * Adds extra space below the last item of the list.
 */
public final class BottomSpacingDecoration extends RecyclerView.ItemDecoration {
    public static final Companion Companion = new Companion();
    public static final int $stable = 8;
    public int bottomSpacingPx;

    public static final class Companion {
        public Companion() {
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // With no adapter the count is taken as 0, giving a target of -1; a view whose position is
        // NO_POSITION (-1) then also gets the spacing.
        if (position == (adapter != null ? adapter.getItemCount() : 0) - 1) {
            // Computed once, on first use, from the view's context.
            if (this.bottomSpacingPx == 0) {
                Context context = view.getContext();
                this.bottomSpacingPx = DimensionUtils.dpToPx(context, 88);
            }
            outRect.bottom = this.bottomSpacingPx;
        }
    }
}
