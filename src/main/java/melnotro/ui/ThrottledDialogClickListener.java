/*
 * Dialog version of the throttled listener: each button click goes to onSingleClick with its which
 * value only once stride milliseconds of SystemClock.elapsedRealtime have passed since the last
 * forwarded click. Rejected clicks leave mLastOnClick unchanged. The no-argument and mask
 * constructors use the 1000 ms CLICK_STRIDE.
 */
package melnotro.ui;

import android.content.DialogInterface;
import android.os.SystemClock;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ThrottledDialogClickListener implements DialogInterface.OnClickListener {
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

    public ThrottledDialogClickListener(long stride) {
        this.stride = stride;
    }

    public abstract void onSingleClick(DialogInterface dialogInterface, int which);

    // Clicks arriving within the stride after the last accepted click are ignored.
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // With stride 1000 and mLastOnClick at 20000, a click at 20999 gives -1 and is ignored,
        // while one at 21000 gives 0 and passes.
        if (elapsedRealtime - this.mLastOnClick - this.stride >= 0) {
            this.mLastOnClick = elapsedRealtime;
            onSingleClick(dialogInterface, which);
        }
    }

    public ThrottledDialogClickListener(long stride, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? CLICK_STRIDE : stride);
    }

    public ThrottledDialogClickListener() {
        this(0, 1, (DefaultConstructorMarker) null);
    }
}
