/*
 * Base class for a view laid over content at the top or bottom edge. It receives int-pair
 * callbacks and forwards them as offset changes to subclasses, which also report content height
 * and a tab layout value. The constructor rejects any vertical gravity other than TOP or BOTTOM.
 */
package app.branch.detail;

import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import app.callbacks.IntPairCallback;

public abstract class GravityOverlay implements IntPairCallback {
    public final View view;
    public final int gravity;
    public final Integer offset;

    public GravityOverlay(@NonNull View root, int gravity, Integer offset) {
        this.view        = root;
        this.gravity     = gravity;
        this.offset      = offset;

        // The mask keeps only the vertical bits, so a value such as TOP | CENTER_HORIZONTAL passes
        // this check.
        int vertical = gravity & Gravity.VERTICAL_GRAVITY_MASK;

        if (vertical != Gravity.TOP && vertical != Gravity.BOTTOM) {
            throw new RuntimeException("Only Gravity.TOP or Gravity.BOTTOM are supported");
        }
    }

    // Only overlays with gravity exactly TOP follow offset changes.
    @Override
    public void onPairChanged(int first, int second) {
        // A combined gravity such as TOP | START passes the constructor but fails this equality
        // test, so it never receives offset updates.
        if (gravity == Gravity.TOP) {
            onOffsetChanged(first, second);
        }
    }

    public abstract void onOffsetChanged(int verticalOffset, int height);

    public final int getGravity() {
        return gravity;
    }

    public final View getView() {
        return view;
    }

    public abstract int getContentHeight();

    public abstract int getTabLayout();
}
