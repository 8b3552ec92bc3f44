/*
 * Abstract View click listener that forwards a click to onSingleClick only when at least stride
 * milliseconds of SystemClock.elapsedRealtime have passed since the last forwarded click.
 * mLastOnClick, starting at 0, is the only changing state. The no-argument and mask constructors
 * fall back to CLICK_STRIDE, 1000 ms.
 */
package melnotro.ui;

import android.os.SystemClock;
import android.view.View;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ThrottledClickListener implements View.OnClickListener {
    public static final long CLICK_STRIDE = 1000;
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    public static final int $stable = 8;
    private long mLastOnClick;
    private final long stride;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public ThrottledClickListener(long stride) {
        this.stride = stride;
    }

    // Clicks arriving within the stride after the last accepted click are ignored.
    @Override
    public final void onClick(View view) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // With stride 1000 and a last accepted click at 5000, a click at 5600 gives -400 and is
        // dropped; one at 6000 gives 0 and is accepted.
        if (elapsedRealtime - this.mLastOnClick - this.stride >= 0) {
            this.mLastOnClick = elapsedRealtime;
            onSingleClick(view);
        }
    }

    public abstract void onSingleClick(View view);

    public ThrottledClickListener(long stride, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? CLICK_STRIDE : stride);
    }

    public ThrottledClickListener() {
        this(0, 1, (DefaultConstructorMarker) null);
    }
}
