/*
 * Drawable that paints the backgrounds held in an ActionBarContainer's fields, choosing them by
 * the container's flags on each draw. When h is set, only g is drawn and gives the outline.
 * Otherwise e is drawn and gives the outline, with f_3 drawn on top when i is also set.
 */
package melnotro.actionbar;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ActionBarContainer;

public class ActionBarBackground extends Drawable {
   public final ActionBarContainer container;

   public ActionBarBackground(ActionBarContainer container) {
      this.container = container;
   }

   @Override
   public void draw(Canvas canvas) {
      ActionBarContainer barContainer = this.container;
      if (barContainer.h) {
         if (barContainer.g != null) {
            barContainer.g.draw(canvas);
         }
      } else {
         if (barContainer.e != null) {
            barContainer.e.draw(canvas);
         }

         barContainer = this.container;
         // f_3 is drawn after e, so it covers e wherever they overlap.
         if (barContainer.f_3 != null && this.container.i) {
            barContainer.f_3.draw(canvas);
         }
      }

   }

   @Override
   public void getOutline(Outline outline) {
      ActionBarContainer barContainer = this.container;
      if (barContainer.h) {
         if (barContainer.g != null) {
            ActionBarBackground.OutlineHelper.getOutlineFrom(this.container.g, outline);
         }
      } else if (this.container.e != null) {
         ActionBarBackground.OutlineHelper.getOutlineFrom(this.container.e, outline);
      }

   }

   @Override
   public int getOpacity() {
      return 0;
   }

   /**
    * setAlpha and setColorFilter are empty, so neither changes what draw paints; the container's
    * drawables are drawn as they are.
    */
   @Override
   public void setAlpha(int alpha) {
   }

   @Override
   public void setColorFilter(ColorFilter colorFilter) {
   }

   public static class OutlineHelper {
      public static void getOutlineFrom(Drawable drawable, Outline outline) {
         drawable.getOutline(outline);
      }
   }
}
