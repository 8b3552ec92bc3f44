/*
 * Horizontal recycler view whose flings travel at half the requested horizontal speed; vertical
 * velocity passes unchanged. Integer division truncates, so a velocity of 1501 becomes 750.
 */
package cz.pelvalin.fortuna.widgets;

import android.content.Context;
import android.util.AttributeSet;

import melnotro.widgets.HorizontalSwipeRecyclerView;

public class SlowFlingHorizontalRecyclerView extends HorizontalSwipeRecyclerView {
    public SlowFlingHorizontalRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        // Halve the horizontal fling velocity
        return super.fling(velocityX / 2, velocityY);
    }
}
