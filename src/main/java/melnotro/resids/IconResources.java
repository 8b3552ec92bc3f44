package melnotro.resids;

/**
 * A static final int literal is inlined into callers, so changing it needs them recompiled.
 */
public final class IconResources {
    // Drawable resource id
    public static final int iconResId = 2131231186;
}
