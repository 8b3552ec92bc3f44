/*
 * Holds a single static final int, which is inlined into any code that reads it.
 */
package melnotro.drawables;

public final class DrawableIds {
    public static final int iconRes = 2131231570;
}
