/*
 * Holds one drawable resource id as a compile-time int constant.
 */
package melnotro.resources2;

public final class DrawableResources {
    public static final int resourceId = 2131231011;
}
