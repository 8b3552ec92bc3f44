/*
 * Reports whether the device's global window animation scale is zero, treating any failure to read
 * the setting as animations enabled. isAnimationDisabled gets a ContentResolver from the context,
 * reads the value through getWindowAnimationScale and getGlobalFloat, and tests it with isZero.
 */
package melnotro.dispatch;

import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

public final class AnimationScaleChecker {
   public static final AnimationScaleChecker instance = new AnimationScaleChecker();

   public final boolean isAnimationDisabled(Context context) {
      ContentResolver resolver = context.getContentResolver();
      boolean result = false;

      try {
         result = this.isZero(this.getWindowAnimationScale(resolver));
      } catch (Exception e) {
         // An unreadable setting counts as animations enabled.
      }

      return result;
   }

   @TargetApi(17)
   public final float getWindowAnimationScale(ContentResolver resolver) throws Exception {
      return this.getGlobalFloat(resolver, "window_animation_scale", "window_animation_scale");
   }

   public final float getGlobalFloat(ContentResolver resolver, String key, String defaultKey) throws Exception {
      // Settings.Global.getFloat throws SettingNotFoundException when the key is absent, and
      // NumberFormatException when the value is not a float; isAnimationDisabled catches both and
      // returns false.
      return Settings.Global.getFloat(resolver, key);
   }

   public final boolean isZero(float value) {
      // Taking the absolute value first makes -0.0 count as zero, because Float.compare treats
      // -0.0 as less than 0.0; a scale of 0.5 gives false.
      return Float.compare(Math.abs(value), 0.0F) == 0;
   }
}
