package melnotro.ui;

public final class InterpolationKt {
    // Linear interpolation between start and end by the given fraction.
    public static final float lerp(float start, float end, float fraction) {
        // For example, lerp(10, 20, 0.25) gives 12.5. A fraction outside 0..1 extrapolates.
        return (start * (1.0f - fraction)) + (end * fraction);
    }
}
