/*
 * Describes list content that first creates its own state from a key inside a composition, then
 * adds its items to a lazy list using that state. items$default puts in Modifier.Companion when
 * bit 8 of the mask marks the modifier as omitted, then forwards to items.
 */
package melnotro.lifecycle2;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import fortuna.core.compose.tool.Origin;

public interface StatefulItems<K, T> {
   T createState(K key, Composer composer, int changed);

   void items(LazyListScope scope, T state, Origin origin, Modifier modifier);

   public static final class ItemsDefaults {
      public static void items$default(StatefulItems statefulItems, LazyListScope scope, Object state, Origin origin, Modifier modifier, int mask, Object handler) {
         // A non-null handler is refused with an exception.
         if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: items");
         } else {
            if ((mask & 8) != 0) {
               modifier = Modifier.Companion;
            }

            statefulItems.items(scope, state, origin, modifier);
         }
      }
   }
}
