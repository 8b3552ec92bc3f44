/*
 * Holds one compiled Android drawable resource id as a constant.
 */
package melnotro.drawableres;

public final class DrawableIds {
   public static final int drawableId = 2131231600;
}
