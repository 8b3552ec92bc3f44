/*
 * Swipe-to-refresh layout that, on construction, pulls the progress circle's start position up and
 * lengthens the drag needed to start a refresh. Both values come from the circle's diameter times
 * a factor, here 2, plus a fixed 24dp end offset.
 */
package fortuna.core.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SensitiveSwipeRefreshLayout extends SwipeRefreshLayout {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public SensitiveSwipeRefreshLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        // This constructor rejects a null attribute set, so the view can only be built this way
        // when attributes are supplied.
        Intrinsics.checkNotNullParameter(attributeSet, "attrs");
        setSensitivity(2.0f);
    }

    private final void setSensitivity(float f) {
        // 24dp converted to pixels, truncated; at density 3 this is 72.
        int endOffset = (int) (24 * getResources().getDisplayMetrics().density);
        int progressCircleDiameter = -((int) (getProgressCircleDiameter() * f)); // Negative start offset: the circle diameter scaled by f.
        // Trigger distance is the end offset plus the scaled diameter: with a 120px circle and f =
        // 2, the start is -240 and the trigger is 72 + 240 = 312px.
        super.setDistanceToTriggerSync(endOffset - progressCircleDiameter);
        // The scale flag is true only when f is below 1, so with 2.0 the circle is not scaled.
        super.setProgressViewOffset(f < 1.0f, progressCircleDiameter, endOffset);
    }
}
