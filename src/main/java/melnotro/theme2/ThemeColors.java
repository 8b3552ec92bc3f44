/*
 * Compose color constants. The static initializer builds three base colors, and the primary,
 * secondary, default, surface and background colors alias them.
 */
package melnotro.theme2;

import androidx.compose.ui.graphics.ColorKt;

public final class ThemeColors {
   public static final ThemeColors instance = new ThemeColors();
   public static final long bluePrimary;
   public static final long blueSecondary;
   public static final long surfaceBase;
   public static final long secondaryColor;
   public static final long primaryColor;
   public static final long defaultColor;
   public static final long surfaceColor;
   public static final long backgroundColor;

   public final long getPrimaryColor() {
      return primaryColor;
   }

   public final long getSecondaryColor() {
      return secondaryColor;
   }

   public final long getDefaultColor() {
      return defaultColor;
   }

   public final long getSurfaceColor() {
      return surfaceColor;
   }

   public final long getBackgroundColor() {
      return backgroundColor;
   }

   static {
      // ColorKt.Color turns a 0xAARRGGBB value into Compose's packed color long, so these fields
      // hold Color values rather than the raw literals.
      bluePrimary = ColorKt.Color(4289334798L);
      blueSecondary = ColorKt.Color(4291847174L);
      surfaceBase = ColorKt.Color(4281436873L);
      // Each alias must follow the field it copies, since a blank final must be assigned before it
      // is read by simple name.
      secondaryColor = blueSecondary;
      primaryColor = bluePrimary;
      // defaultColor copies primaryColor and so equals bluePrimary; in the same way,
      // backgroundColor equals surfaceBase.
      defaultColor = primaryColor;
      surfaceColor = surfaceBase;
      backgroundColor = surfaceColor;
   }
}
