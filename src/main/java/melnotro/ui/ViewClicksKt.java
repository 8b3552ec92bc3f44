/*
 * Builds a ThrottledClickListener from a function: the anonymous subclass calls singleClick with
 * the clicked view whenever the throttle lets a click through.
 */
package melnotro.ui;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ViewClicksKt {
    /**
     * Mask bit 1 replaces the given stride with CLICK_STRIDE; with mask 0 the passed stride is
     * used.
     */
    public static ThrottledClickListener throttledClickListener$default(long stride, Function1 singleClick, int mask, Object obj) {
        if ((mask & 1) != 0) {
            stride = ThrottledClickListener.CLICK_STRIDE;
        }
        return throttledClickListener(stride, singleClick);
    }

    public static final ThrottledClickListener throttledClickListener(long stride, Function1<? super View, Unit> singleClick) {
        Intrinsics.checkNotNullParameter(singleClick, "singleClick");
        return new ThrottledClickListener(stride) {
            @Override
            public void onSingleClick(View view) {
                singleClick.invoke(view);
            }
        };
    }
}
