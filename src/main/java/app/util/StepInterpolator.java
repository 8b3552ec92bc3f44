package app.util;

import android.view.animation.Interpolator;

/**
 * Step interpolator: 1 for the first half of the animation, 0 for the rest.
 */
public final class StepInterpolator implements Interpolator {
    @Override
    public float getInterpolation(float f) {
        // At exactly 0.5 the value is already 0, so the switch happens at the midpoint.
        return f < 0.5f ? 1.0f : 0.0f;
    }
}
