/*
 * A RecyclerView that takes over touch events from its children once a gesture moves more sideways
 * than vertically and past the system touch slop. It remembers where each gesture went down. It
 * feeds every intercepted event to its own onTouchEvent, so it tracks the gesture even before
 * deciding to intercept.
 */
package melnotro.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public class HorizontalSwipeRecyclerView extends RecyclerView {
    public float downX;
    public float downY;

    public HorizontalSwipeRecyclerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public final boolean isHorizontalSwipe(float dx, float dy) {
        // Example with a slop of 16: dx 20 and dy 5 intercept, dx 10 does not, and dx 20 with dy
        // 25 does not. Both deltas are absolute distances from the down point.
        boolean horizontal = dx > dy;
        boolean beyondSlop = dx > ((float) ViewConfiguration.get(getContext()).getScaledTouchSlop());
        return horizontal && beyondSlop;
    }

    @Override // androidx.recyclerview.widget.RecyclerView
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        boolean isDown = motionEvent != null && motionEvent.getAction() == MotionEvent.ACTION_DOWN;
        if (isDown) {
            // Stops any nested scroll still running when a new gesture begins.
            stopNestedScroll();
        }
        super.onTouchEvent(motionEvent);
        Integer action = motionEvent != null ? Integer.valueOf(motionEvent.getActionMasked()) : null;
        if (action == null || action.intValue() != MotionEvent.ACTION_DOWN) {
            return isHorizontalSwipe(Math.abs((motionEvent != null ? motionEvent.getX() : 0.0f) - this.downX), Math.abs((motionEvent != null ? motionEvent.getY() : 0.0f) - this.downY));
        }
        // The down point is the origin for later deltas, and the down event itself is never
        // intercepted.
        this.downX = motionEvent.getX();
        this.downY = motionEvent.getY();
        return false;
    }
}
