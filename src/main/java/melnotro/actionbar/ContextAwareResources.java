/*
 * Resources wrapper that holds its context weakly. While that context is still reachable, it loads
 * drawables through DrawableManager, passing itself as the resources. After the context is
 * collected, it falls back to getDelegateDrawable.
 */
package melnotro.actionbar;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import java.lang.ref.WeakReference;

public class ContextAwareResources extends DelegatingResources {
   public static boolean sEnabled;
   /**
    * A WeakReference does not keep the context alive, so get() may return null; getDrawable
    * handles that case.
    */
   public final WeakReference<Context> contextRef;

   public ContextAwareResources(Context context, Resources resources) {
      super(resources);
      this.contextRef = new WeakReference<Context>(context);
   }

   public static boolean isEnabled() {
      return sEnabled;
   }

   // Reads the flag but always reports false.
   public static boolean resolveEnabled() {
      isEnabled();
      return false;
   }

   @Override
   public Drawable getDrawable(int id) throws Resources.NotFoundException {
      Context context = this.contextRef.get();
      Drawable drawable;
      if (context != null) {
         drawable = DrawableManager.get().loadDrawable(context, this, id);
      } else {
         drawable = this.getDelegateDrawable(id);
      }

      return drawable;
   }
}
